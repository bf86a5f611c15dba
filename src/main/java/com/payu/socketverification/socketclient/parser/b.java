package com.payu.socketverification.socketclient.parser;

/**
 * A socket.io packet: its type (a: 2 an event, 5 a binary event), its acknowledgement id (b, -1
 * for none), its namespace (c) and its data (d).
 */
public class b {
    public final int a;
    public int b = -1;
    public String c = "/";
    public Object d;

    public b(int type, Object data) {
        this.a = type;
        this.d = data;
    }
}
