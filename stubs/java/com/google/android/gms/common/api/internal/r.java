// Stand-in for an obfuscated Google API connection holder: f_2 is its client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.c;

public class r {
    public c f_2;
}
