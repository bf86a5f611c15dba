/*
 * Checks that SnapshotWrapper publishes a snapshot under values["snapshot"] as a map of key,
 * value, priority and child keys, built from hand-made nodes with known contents.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import com.google.firebase.database.b;
import com.google.firebase.database.h;
import com.google.firebase.database.snapshot.m;
import com.google.firebase.database.snapshot.v;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SnapshotWrapperTest {

    /**
     * Builds a v whose getValue returns value, whose f returns a node holding priority with no
     * priority or children of its own, and whose j returns children.
     */
    static v node(Object value, Object priority, int children) {
        return new v() {
            public Object getValue() {
                return value;
            }

            public v f() {
                return node(priority, null, 0);
            }

            public int j() {
                return children;
            }
        };
    }

    @Test
    public void aSnapshotBecomesAMapWithItsKeyValuePriorityAndChildKeys() {
        b child = new b(new h("c1"), new m(node("x", null, 0), List.of()));
        b root = new b(new h("root"), new m(node(Map.of("c1", "x"), 5L, 1), List.of(child)));

        Map<?, ?> map = (Map<?, ?>) new SnapshotWrapper(root).values.get("snapshot");
        assertEquals("root", map.get("key"));
        assertEquals(Map.of("c1", "x"), map.get("value"));
        // The long priority 5L is expected back as the double 5.0.
        assertEquals(5.0, map.get("priority"));
        assertEquals(List.of("c1"), map.get("childKeys"));
        assertEquals(List.of(), ((Map<?, ?>) new SnapshotWrapper(child).values.get("snapshot")).get("childKeys"));
    }
}
