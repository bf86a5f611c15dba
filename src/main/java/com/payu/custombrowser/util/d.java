// Stand-in for the custom browser's obfuscated async task: its state and its listener.
package com.payu.custombrowser.util;

public class d {
    public g a = g.PENDING;
    public Object h;

    public d(Object listener) {
        this.h = listener;
    }
}
