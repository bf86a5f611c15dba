// Stand-in for the engine.io parser's obfuscated packet: its type (a) and data (b).
package com.payu.socketverification.socketclient.engineio.parser;

public class a {
    public final String a;
    public final Object b;

    public a(String type, Object data) {
        this.a = type;
        this.b = data;
    }
}
