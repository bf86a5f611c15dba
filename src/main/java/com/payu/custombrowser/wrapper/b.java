// Stand-in for an obfuscated system chrome style: the status and navigation bar colours, each
// null when not given.
package com.payu.custombrowser.wrapper;

public class b {
    public final Integer a;
    public final Integer b;

    public b(Integer statusBarColor, Integer navigationBarColor) {
        this.a = statusBarColor;
        this.b = navigationBarColor;
    }
}
