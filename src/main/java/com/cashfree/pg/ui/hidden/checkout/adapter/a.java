package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.w;

import java.util.ArrayList;

/** A click on the card of UPI app b among apps c of view a: that card alone shows selected. */
public final class a implements View.OnClickListener {
    public final w a;
    public final CFUPIApp b;
    public final ArrayList c;
    public final int d;

    public a(w view, CFUPIApp app, ArrayList apps, int kind) {
        this.a = view;
        this.b = app;
        this.c = apps;
        this.d = kind;
    }

    @Override
    public void onClick(View clicked) {
        for (View card : a.q) {
            card.setSelected(card == clicked);
        }
    }
}
