package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * A payment to start: its mode, the payer's id (a UPI id or a phone number), the app to pay with
 * and the mode's name.
 */
public final class v {
    public final PaymentMode a;
    public final String b;
    public final Object c;
    public final String d;

    public v(PaymentMode mode, String id, Object app, String name) {
        this.a = mode;
        this.b = id;
        this.c = app;
        this.d = name;
    }
}
