// Stand-in for the Flutter engine (a host, not rebuilt): a_3 its native side, which keeps the display
// metrics that it is told.
package io.flutter.embedding.engine;

public class b implements io.flutter.util.b {
    public static class Native {
        public int displayId;
        public float width;
        public float height;
        public float density;

        public void updateDisplayMetrics(int displayId, float width, float height, float density) {
            this.displayId = displayId;
            this.width = width;
            this.height = height;
            this.density = density;
        }
    }

    public final Native a_3 = new Native();
}
