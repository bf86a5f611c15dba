// Stand-in for media3's track group: its formats (d) and the index of a format in them (a).
package androidx.media3.common;

public final class V {
    public final p[] d;

    public V(p... formats) {
        this.d = formats;
    }

    public int a(p format) {
        for (int index = 0; index < d.length; index++) {
            if (d[index] == format) {
                return index;
            }
        }
        return -1;
    }
}
