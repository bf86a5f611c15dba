/*
 * Copies the Firebase database object passed in into a plain nested map stored under "snapshot" in
 * values, with the entries key, value, priority and childKeys. All of this happens in the first
 * constructor, while the no-argument constructor leaves values null.
 */
package app.dispatch;

import com.google.firebase.database.snapshot.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class SnapshotWrapper {
    public HashMap values;

    public SnapshotWrapper(com.google.firebase.database.b snapshot) {
        values = new HashMap<>();
        HashMap map = new HashMap<>();
        map.put("key", snapshot.b.o());
        com.google.firebase.database.snapshot.m indexedNode = snapshot.a;
        map.put("value", indexedNode.a.getValue());
        v node = indexedNode.a;
        Object priority = node.f().getValue();
        // Long priorities are stored as Double, so 7L becomes 7.0; other values, including null,
        // pass through unchanged.
        map.put("priority", priority instanceof Long ? Double.valueOf(((Long) priority).longValue()) : priority);
        // The child count sizes the key array, and a count of zero stores an empty list instead.
        int childCount = (int) (long) node.j();
        if (childCount == 0) {
            map.put("childKeys", new ArrayList<>());
        } else {
            String[] childKeys = new String[childCount];
            Iterator iterator = indexedNode.iterator();
            // Children are walked in the indexed node's iteration order, filling the array from
            // index 0.
            com.google.firebase.database.a childSnapshots = new com.google.firebase.database.a(snapshot, iterator);
            com.google.firebase.database.collection.e children = new com.google.firebase.database.collection.e(childSnapshots, 2);
            int index = 0;
            while (children.hasNext()) {
                childKeys[index] = ((com.google.firebase.database.b) children.next()).b.o();
                index++;
            }
            map.put("childKeys", Arrays.asList(childKeys));
        }
        values.put("snapshot", map);
    }

    public SnapshotWrapper() {}
}
