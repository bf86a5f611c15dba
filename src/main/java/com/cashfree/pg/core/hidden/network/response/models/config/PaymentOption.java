package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * One option of the checkout configuration: its display name and its short nick.
 */
public class PaymentOption {
    private final String display;
    private final String nick;

    public PaymentOption(String display, String nick) {
        this.display = display;
        this.nick = nick;
    }

    public String getDisplay() {
        return display;
    }

    public String getNick() {
        return nick;
    }
}
