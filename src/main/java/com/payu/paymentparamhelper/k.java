package com.payu.paymentparamhelper;

/** A SKU of an offer: id (a), type (b), group (c), whether it is chosen (d) and its name (e). */
public class k {
    public String a;
    public String b;
    public String c;
    public boolean d;
    public String e;
}
