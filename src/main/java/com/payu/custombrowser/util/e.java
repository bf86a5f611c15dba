package com.payu.custombrowser.util;

public final class e {
    private e() {
    }

    /** True for a null or empty text. */
    public static boolean p(String text) {
        return text == null || text.isEmpty();
    }
}
