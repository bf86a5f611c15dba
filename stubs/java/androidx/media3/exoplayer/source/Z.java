// Stand-in for an obfuscated function class of datatransport's event store (a, its tag): tag 28
// loads the transport contexts that have events.
package androidx.media3.exoplayer.source;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.i;

import java.util.ArrayList;

public final class Z {
    public final int a;

    public Z(int kind) {
        this.a = kind;
    }

    public Object apply(SQLiteDatabase db) {
        ArrayList<i> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts t JOIN events e ON e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new i(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return contexts;
    }
}
