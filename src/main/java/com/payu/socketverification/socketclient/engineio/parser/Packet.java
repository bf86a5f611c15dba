package com.payu.socketverification.socketclient.engineio.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One engine.io packet (protocol 3): its type, written as the type's digit, and its data. A
 * polling payload writes each packet as its length, ':' and the packet.
 */
public final class Packet {
    private static final List<String> TYPES =
            Arrays.asList("open", "close", "ping", "pong", "message", "upgrade", "noop");

    public final String type;
    public final Object data;

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String encode() {
        return TYPES.indexOf(type) + (data == null ? "" : String.valueOf(data));
    }

    /** An unknown type gives an "error" packet. */
    public static Packet decode(String text) {
        int type = text.isEmpty() ? -1 : text.charAt(0) - '0';
        if (type < 0 || type >= TYPES.size()) {
            return new Packet("error", "parser error");
        }
        return new Packet(TYPES.get(type), text.length() > 1 ? text.substring(1) : null);
    }

    public static String encodePayload(Packet[] packets) {
        StringBuilder payload = new StringBuilder();
        for (Packet packet : packets) {
            String text = packet.encode();
            payload.append(text.length()).append(':').append(text);
        }
        return payload.toString();
    }

    /** A payload that does not parse ends in an "error" packet. */
    public static List<Packet> decodePayload(String payload) {
        List<Packet> packets = new ArrayList<>();
        int index = 0;
        while (index < payload.length()) {
            int colon = payload.indexOf(':', index);
            try {
                int end = colon + 1 + Integer.parseInt(payload.substring(index, colon));
                packets.add(decode(payload.substring(colon + 1, end)));
                index = end;
            } catch (RuntimeException e) {
                packets.add(new Packet("error", "parser error"));
                break;
            }
        }
        return packets;
    }
}
