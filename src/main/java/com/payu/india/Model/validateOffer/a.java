package com.payu.india.Model.validateOffer;

import com.payu.india.Model.f0;
import com.payu.paymentparamhelper.k;

import java.util.ArrayList;

/** The offers of one SKU: whether they are kept (b), the SKU (c) and its offers (a). */
public class a {
    public ArrayList<f0> a;
    public boolean b;
    public k c;
}
