// Stand-in for datatransport's CCT backend: its encoder holder (a_3, whose b_2 is the JSON
// encoder config) and its read timeout in ms (g_2).
package com.google.android.datatransport.cct;

public final class b {
    public final androidx.appcompat.app.E a_3;
    public final int g_2;

    public b(androidx.appcompat.app.E encoderHolder, int readTimeout) {
        this.a_3 = encoderHolder;
        this.g_2 = readTimeout;
    }
}
