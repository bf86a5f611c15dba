// Stand-in for media3's obfuscated parsing loadable: its id a_3, data spec b, data source d,
// data type c and parsed result f.
package androidx.media3.exoplayer.upstream;

import android.net.Uri;

public class r implements l {
    private static long nextId;
    public final long a_3 = ++nextId;
    public final Spec b;
    public final int c;
    public final Source d = new Source();
    public Object f;
    public final Object e;
    public final Object g;

    public r(Object dataSource, Uri uri, int type, Object parser) {
        this.e = dataSource;
        this.b = new Spec(uri);
        this.c = type;
        this.g = parser;
    }

    /** Loading and parsing the data is the player's. */
    @Override
    public void e() {
    }

    /** The data spec: its Uri. */
    public static class Spec {
        public final Uri a_3;

        public Spec(Uri uri) {
            this.a_3 = uri;
        }
    }

    /** The data source as loaded: the Uri last opened. */
    public static class Source {
        public Uri c;
    }
}
