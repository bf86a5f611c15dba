// Stand-in for an obfuscated library class that plays several roles chosen by kind a, on its
// objects b and c. As the analytics database holder (b the database), i(id) gives the USER_EVENT
// rows of an id and j(id) their count.
package androidx.recyclerview.widget;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class q {
    public final int a;
    public Object b;
    public Object c;

    public q(int kind, Object b, Object c, boolean flag) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    public List<com.cashfree.pg.cf_analytics.database.b> i(String id) {
        List<com.cashfree.pg.cf_analytics.database.b> events = new ArrayList<>();
        try (Cursor cursor = database().query("USER_EVENT", null, "_id = ?", new String[] {id},
                null, null, "timestamp ASC")) {
            while (cursor.moveToNext()) {
                com.cashfree.pg.cf_analytics.database.b event = new com.cashfree.pg.cf_analytics.database.b();
                event.a_3 = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                event.b = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                event.c = cursor.getString(cursor.getColumnIndexOrThrow("network_type"));
                event.d = cursor.getString(cursor.getColumnIndexOrThrow("free_ram"));
                event.e = cursor.getString(cursor.getColumnIndexOrThrow("extra_params"));
                event.f = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                events.add(event);
            }
        }
        return events;
    }

    public Object j(String id) {
        return DatabaseUtils.queryNumEntries(database(), "USER_EVENT", "_id = ?", new String[] {id});
    }

    private SQLiteDatabase database() {
        return ((com.cashfree.pg.cf_analytics.database.a) b).getReadableDatabase();
    }
}
