// Stand-in for the engine.io client's obfuscated transport: its state (k), whether it is writable
// (b_2), and the events it emits to its listeners.
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.m;
import java.util.ArrayList;
import java.util.function.BiConsumer;

public class d {
    public m k = m.OPENING;
    public boolean b_2;
    public final ArrayList<BiConsumer<String, Object>> a = new ArrayList<>();

    public void d(String event) {
        d(event, null);
    }

    public void d(String event, Object argument) {
        for (BiConsumer<String, Object> listener : a) listener.accept(event, argument);
    }
}
