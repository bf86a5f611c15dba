// Stand-in for the Flutter engine's platform view touch: the sixteen values in their order.
package io.flutter.embedding.engine.systemchannels;

public class k {
    public final Object[] a;

    public k(int viewId, Number downTime, Number eventTime, int action, int pointerCount, Object pointerProperties,
            Object pointerCoords, int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId,
            int edgeFlags, int source, int flags, long motionEventId) {
        this.a = new Object[] {viewId, downTime, eventTime, action, pointerCount, pointerProperties, pointerCoords,
            metaState, buttonState, xPrecision, yPrecision, deviceId, edgeFlags, source, flags, motionEventId};
    }
}
