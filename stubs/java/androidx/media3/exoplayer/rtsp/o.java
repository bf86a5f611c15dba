// Stand-in for media3's obfuscated RTSP headers, built from a header builder: b(name) is the first
// value of a header; a_3 holds every value by name (d(name)) and the names in order (d.getKeys()).
// Names match without regard to case; a(name) is the form a name is looked up by.
package androidx.media3.exoplayer.rtsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class o {
    public final Values a_3;

    public o(com.payu.payuanalytics.analytics.network.a builder) {
        a_3 = new Values(builder.c);
    }

    public static String a(String name) {
        return name.trim();
    }

    public String b(String name) {
        List<String> values = a_3.d(name);
        return values.isEmpty() ? null : values.get(0);
    }

    public static final class Values {
        public final Names d;

        Values(List<String[]> headers) {
            d = new Names();
            for (String[] header : headers) {
                String name = d.find(header[0]);
                if (name == null) {
                    name = header[0];
                    d.values.put(name, new ArrayList<>());
                }
                d.values.get(name).add(header[1]);
            }
        }

        public List<String> d(String name) {
            String found = d.find(name);
            return found == null ? Collections.emptyList() : Collections.unmodifiableList(d.values.get(found));
        }
    }

    public static final class Names {
        final Map<String, List<String>> values = new LinkedHashMap<>();

        String find(String name) {
            for (String key : values.keySet()) {
                if (key.equalsIgnoreCase(name)) {
                    return key;
                }
            }
            return null;
        }

        public Keys getKeys() {
            return new Keys(values.keySet());
        }
    }

    public static final class Keys {
        private final Iterable<String> names;

        Keys(Iterable<String> names) {
            this.names = names;
        }

        public Iterator<String> x_3() {
            return names.iterator();
        }
    }
}
