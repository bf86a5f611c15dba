package com.cashfree.pg.network;

import com.cashfree.pg.base.e;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * How a request is sent: its headers (g) and its body bytes from the payload (m).
 */
public interface b {
    HashMap<String, String> g();

    byte[] m(e requestPayload) throws UnsupportedEncodingException;
}
