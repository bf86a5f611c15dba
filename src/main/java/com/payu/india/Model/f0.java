package com.payu.india.Model;

/**
 * One offer of the offer validation answer: whether it is kept (H), its key (B), whether it is
 * valid (l), its discount (D with its breakup M), the user it is for (A) and its other values.
 */
public class f0 {
    /** Three amounts of an offer's discount. */
    public static class Breakup {
        public String a;
        public String b;
        public String c;
    }

    /** The user an offer is for: three of the user's details. */
    public static class User {
        public String a;
        public String b;
        public String c;
    }

    public boolean H;
    public String B;
    public boolean l;
    public String D;
    public Breakup M;
    public User A;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String K;
    public String L;
    public String y;
    public String z;
}
