package com.payu.india.Model.validateOffer;

import com.payu.india.Model.f0;

import java.util.ArrayList;

/**
 * The offer validation answer: gross amount (a), discount (b), cashback (c), net amount (d), the
 * offers (e), the SKU offers (f), its message (g), whether a SKU offer is chosen (h) and whether it
 * counts as a PayU offer (i).
 */
public class b {
    public Double a;
    public Double b;
    public Double c;
    public Double d;
    public ArrayList<f0> e;
    public ArrayList<a> f;
    public String g;
    public boolean h;
    public boolean i;
}
