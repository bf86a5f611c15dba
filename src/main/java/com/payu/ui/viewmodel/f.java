// Stand-in for the checkout UI's obfuscated callback (view model, tag).
package com.payu.ui.viewmodel;

public class f {
    public final Object a;
    public final int b;

    public f(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
