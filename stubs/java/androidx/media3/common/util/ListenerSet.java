// Stand-in for media3's listener set (a type the obfuscated code does not name): e(flag, event)
// hands the event to every listener.
package androidx.media3.common.util;

import java.util.ArrayList;
import java.util.List;

public class ListenerSet {
    public final List<Object> listeners = new ArrayList<>();

    public void e(int eventFlag, g event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
