// Stand-in for gms's LocationResult as the code reads it: a_3 is the list of locations.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> a_3;

    public LocationResult(List<Location> locations) {
        this.a_3 = locations;
    }
}
