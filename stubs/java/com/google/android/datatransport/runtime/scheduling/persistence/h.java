// Stand-in for datatransport's SQLite event store: the events, the transport contexts that they go
// to, the counts of dropped events and the time of the last metrics upload, in a database of the
// app; b is its clock, d its config.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.media3.exoplayer.source.Z;

import com.baseflow.geolocator.location.a;
import com.google.android.datatransport.runtime.firebase.transport.c;

public final class h extends SQLiteOpenHelper {
    public final com.payu.upisdk.util.b b;
    public final com.google.android.datatransport.runtime.scheduling.persistence.a d;

    public h(Context context, com.payu.upisdk.util.b clock, com.google.android.datatransport.runtime.scheduling.persistence.a config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.b = clock;
        this.d = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", b.a());
        db.insert("global_log_event_state", null, state);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        return getWritableDatabase();
    }

    /** Runs function on the database in one transaction. */
    public Object i(Z function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Counts count more events of logSource dropped for reason. */
    public void v(int count, c reason, String logSource) {
        Object[] key = {logSource, reason.ordinal()};
        SQLiteDatabase db = a();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.ordinal()});
    }

    /** Applies function to cursor and closes it. */
    public static Object y(Cursor cursor, a function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
