// Stand-in for the Flutter engine's platform view resize request.
package io.flutter.embedding.engine.systemchannels;

public class l {
    public final int a;
    public final double b;
    public final double c;

    public l(int viewId, double width, double height) {
        this.a = viewId;
        this.b = width;
        this.c = height;
    }
}
