package com.payu.otpassist.listeners;

import java.util.HashMap;

/** Receives the hash that the host app computed, keyed by the hashName it was asked for. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap map);
}
