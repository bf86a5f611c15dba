// Stand-in for Google Play services' advertising id client. The ad service is not rebuilt: it
// answers as a device without Google Play services does.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class b {
    public static Object a(Context context) throws com.google.android.gms.common.g {
        throw new com.google.android.gms.common.g("Google Play services is not available");
    }
}
