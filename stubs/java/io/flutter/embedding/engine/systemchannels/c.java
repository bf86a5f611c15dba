// Stand-in for the Flutter engine's clipboard format, by its name on the channel.
package io.flutter.embedding.engine.systemchannels;

public enum c {
    PLAIN_TEXT("text/plain");

    private final String a;

    c(String name) {
        this.a = name;
    }

    public static c fromValue(String name) throws NoSuchFieldException {
        for (c format : values()) if (format.a.equals(name)) return format;
        throw new NoSuchFieldException("No such clipboard content format: " + name);
    }
}
