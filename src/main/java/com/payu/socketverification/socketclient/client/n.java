package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.parser.b;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * A socket.io socket of one namespace (d). Events named in k are the socket's own: they go to its
 * listeners (j(socket, event, args)). Other events are sent as packets through its manager e once
 * it is connected (b); until then they wait in i. f holds the acknowledgement callbacks by id, c
 * is the next id.
 */
public class n {
    /** Sends a packet to the server. */
    public interface Manager {
        void i(b packet);
    }

    /** Receives an event of the socket. */
    public interface Listener {
        void call(String event, Object[] args);
    }

    public static final Logger j = Logger.getLogger(n.class.getName());
    public static final Map<String, Integer> k = new HashMap<>();

    static {
        for (String event : new String[] {"connect", "connect_error", "connect_timeout", "connecting", "disconnect",
                "error", "reconnect", "reconnect_attempt", "reconnect_failed", "reconnect_error", "reconnecting", "ping", "pong"}) {
            k.put(event, 1);
        }
    }

    public boolean b;
    public int c;
    public String d = "/";
    public Manager e;
    public final Map<Integer, m> f = new HashMap<>();
    public final Queue<b> i = new LinkedList<>();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void j(n socket, String event, Object[] args) {
        for (Listener listener : socket.listeners) {
            listener.call(event, args);
        }
    }
}
