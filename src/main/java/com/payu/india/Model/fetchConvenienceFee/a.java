package com.payu.india.Model.fetchConvenienceFee;

/** One convenience-fee charge of a payment option, its five values as the fee API gives them. */
public class a {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
