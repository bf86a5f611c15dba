package com.payu.india.Model.fetchConvenienceFee;

import java.util.ArrayList;

/** The convenience fee of one payment option: its two keys (a, c) and its charges (d). */
public class b {
    public String a;
    public String c;
    public ArrayList<a> d;
}
