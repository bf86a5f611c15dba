// Stand-in for the checkout SDK's obfuscated hash request: the hash's name (m()).
package com.payu.checkoutpro.models;

public class l {
    private final String a;

    public l(String hashName) {
        this.a = hashName;
    }

    public String m() {
        return a;
    }
}
