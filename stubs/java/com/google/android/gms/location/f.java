// Stand-in for Play services' location settings states: a whether GPS is usable, b whether the
// network location is usable.
package com.google.android.gms.location;

public class f {
    public boolean a;
    public boolean b;
}
