// Stand-in for datatransport's LogResponse: a is the wait (ms) that the server asks for before
// the next request, read from its JSON answer.
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class m {
    public final long a;

    m(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static m a(Reader reader) throws IOException {
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new m(json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
        }
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}
