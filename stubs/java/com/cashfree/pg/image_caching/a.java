// Stand-in for an obfuscated library class merged from several holders (b_2, c_2, d, tag e).
package com.cashfree.pg.image_caching;

public class a {
    public Object b_2;
    public Object c_2;
    public Object d;
    public final int e;

    public a(Object b, Object c, Object d, int kind) {
        this.b_2 = b;
        this.c_2 = c;
        this.d = d;
        this.e = kind;
    }
}
