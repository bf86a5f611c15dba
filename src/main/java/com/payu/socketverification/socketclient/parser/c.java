package com.payu.socketverification.socketclient.parser;

/** A Flutter system channel's state: c_2 is the handler that the engine hands in. */
public class c {
    public Object c_2;
}
