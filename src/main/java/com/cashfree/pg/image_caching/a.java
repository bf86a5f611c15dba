package com.cashfree.pg.image_caching;

import java.net.URL;

/**
 * An upload request: the URL (b_2), the batch to send (c_2) and the API key, or null (d).
 */
public final class a {
    public final Object b_2;
    public final Object c_2;
    public final Object d;

    public a(URL url, Object batch, String apiKey) {
        this.b_2 = url;
        this.c_2 = batch;
        this.d = apiKey;
    }
}
