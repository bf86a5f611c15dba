// The image cache's write: stores the bytes of an image under its key in
// the store's map (b).
package com.cashfree.pg.image_caching.database;

import androidx.recyclerview.widget.q;

import java.util.Map;

public final class a implements Runnable {
    private final q store;
    private final String key;
    private final byte[] bytes;

    public a(q store, String key, byte[] bytes, long timestampSeconds, int kind) {
        this.store = store;
        this.key = key;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        ((Map<String, byte[]>) store.b).put(key, bytes);
    }
}
