package com.payu.ui.model.listeners;

import java.util.HashMap;

/** Receives the hashes generated for a request. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap map);
}
