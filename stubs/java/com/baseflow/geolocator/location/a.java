// Stand-in for an obfuscated function class of datatransport's event store (d, its tag): tag 5
// folds the rows (log source, reason, count) of the dropped events into client metrics, over the
// window from the last metrics upload until now, in the builder (c) with the map (b).
package com.baseflow.geolocator.location;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.firebase.messaging.w;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a {
    public final h a;
    public final Map<String, List<Object>> b;
    public final w c;
    public final int d;

    public a(h store, Map<String, List<Object>> dropped, w metrics, int kind) {
        this.a = store;
        this.b = dropped;
        this.c = metrics;
        this.d = kind;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            b.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>())
                    .add(new SimpleImmutableEntry<>(com.google.android.datatransport.runtime.firebase.transport.c.values()[cursor.getInt(1)], cursor.getLong(2)));
        }
        List<Object> sources = (List<Object>) c.d;
        for (Map.Entry<String, List<Object>> entry : b.entrySet()) {
            sources.add(new SimpleImmutableEntry<>(entry.getKey(), entry.getValue()));
        }
        long lastUpload = DatabaseUtils.longForQuery(a.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        c.c_2 = new long[]{lastUpload, a.b.a()};
        return new com.google.android.datatransport.runtime.firebase.transport.a(c.c_2, sources, c.e_2, (String) c.b);
    }
}
