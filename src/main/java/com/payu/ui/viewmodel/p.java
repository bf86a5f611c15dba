package com.payu.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.utils.Utils;

import java.util.ArrayList;

/**
 * The payment screen's state: what the payer has typed into its input field and what the screen
 * shows for it.
 */
public class p {
    public final Context S;
    /** Proceed button enabled. */
    public final MutableLiveData G = new MutableLiveData();
    /** A valid mobile number was entered. */
    public final MutableLiveData F = new MutableLiveData();
    public final MutableLiveData h0 = new MutableLiveData();
    /** The text is a number. */
    public final MutableLiveData V = new MutableLiveData();
    /** The text is being entered as a UPI id. */
    public final MutableLiveData J = new MutableLiveData();
    /** An option was chosen. */
    public final MutableLiveData I = new MutableLiveData();
    /** The support text, whether it shows, and its colour. */
    public final MutableLiveData M = new MutableLiveData();
    public final MutableLiveData O = new MutableLiveData();
    public final MutableLiveData N = new MutableLiveData();
    /** The error text. */
    public final MutableLiveData W = new MutableLiveData();
    /** Whether the UPI handle suggestions show, and where the cursor goes. */
    public final MutableLiveData d0 = new MutableLiveData();
    public final MutableLiveData e0 = new MutableLiveData();
    /** The image to show. */
    public final MutableLiveData E = new MutableLiveData();
    public PaymentFlowState w;
    public PaymentType v;
    public PaymentOption u;
    /** The EMI options. */
    public ArrayList x;
    /** All UPI handles, and those that match what is typed. */
    public final ArrayList a0 = new ArrayList();
    public final ArrayList b0 = new ArrayList();
    /** The text typed, and whether one was typed before it. */
    public String Z;
    public boolean g0;
    /** The checkout's saved state and the time it started, in ms. */
    public Bundle r0;
    public final MutableLiveData<Long> w0 = new MutableLiveData<>();
    /** The hash that the offers request is signed with. */
    public String offerHash;

    public p(Context context) {
        this.S = context;
    }

    /** A mobile number typed for an option: the payer may proceed with an eligible option and a valid number. */
    public void i(PaymentOption option, String mobile, boolean eligible) {
        u = option;
        G.setValue(eligible && Utils.INSTANCE.isValidPhoneNumber(mobile));
    }

    /** A complete UPI id was typed: it is kept and the handle suggestions close. */
    public void m(String vpa) {
        Z = vpa;
        d0.setValue(Boolean.FALSE);
    }

    public String c() {
        return offerHash;
    }
}
