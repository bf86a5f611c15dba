// Stand-in for the Flutter engine's platform view creation request.
package io.flutter.embedding.engine.systemchannels;

import java.nio.ByteBuffer;

public class j {
    public final int a;
    public final String b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final int g;
    public final i h;
    public final ByteBuffer i;

    public j(int viewId, String viewType, double top, double left, double width, double height, int direction,
            i displayMode, ByteBuffer params) {
        this.a = viewId;
        this.b = viewType;
        this.c = top;
        this.d = left;
        this.e = width;
        this.f = height;
        this.g = direction;
        this.h = displayMode;
        this.i = params;
    }
}
