// Stand-in for the Flutter engine's device orientation, by its name on the channel.
package io.flutter.embedding.engine.systemchannels;

public enum d {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    private final String a;

    d(String name) {
        this.a = name;
    }

    public static d fromValue(String name) throws NoSuchFieldException {
        for (d orientation : values()) if (orientation.a.equals(name)) return orientation;
        throw new NoSuchFieldException("No such DeviceOrientation: " + name);
    }
}
