package com.payu.checkoutpro.models;

import android.content.Context;

import com.payu.base.models.PayUPaymentParams;
import com.payu.paymentparamhelper.PayuBizParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The request for the saved payment options of a device, with the callback of its answer. */
public final class c {
    public final Context a;
    public final PayuBizParams b;
    public final PayUPaymentParams c;
    public final HashMap<String, String> d;
    public final Function1<Object, Unit> e;

    public c(Context context, PayuBizParams params, PayUPaymentParams paymentParams,
             HashMap<String, String> headers, Function1<Object, Unit> callback) {
        this.a = context;
        this.b = params;
        this.c = paymentParams;
        this.d = headers;
        this.e = callback;
    }
}
