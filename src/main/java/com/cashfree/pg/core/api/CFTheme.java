package com.cashfree.pg.core.api;

/** The colours of the Cashfree UI. */
public class CFTheme {
    private final String primaryTextColor;

    public CFTheme(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
