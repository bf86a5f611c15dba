// Stand-in for an obfuscated pair holder (b_2, c_2).
package com.google.android.gms.common.internal;

public final class k {
    public Object b_2;
    public Object c_2;

    public k(int kind, boolean flag) {
    }
}
