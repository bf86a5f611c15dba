package com.payu.socketverification.socketclient.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls the listeners registered for an event, in the order they were added. The socket, its
 * manager and its transports tell what happens to them through it.
 */
public class SocketClientEmitter {
    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    public SocketClientEmitter on(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
        return this;
    }

    public void off(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void off() {
        listeners.clear();
    }

    public SocketClientEmitter emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            for (Listener listener : list) {
                listener.call(args);
            }
        }
        return this;
    }
}
