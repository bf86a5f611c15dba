// Stand-in for the Flutter engine's system sound type, by its name on the channel.
package io.flutter.embedding.engine.systemchannels;

public enum f {
    CLICK("SystemSoundType.click"),
    ALERT("SystemSoundType.alert");

    private final String a;

    f(String name) {
        this.a = name;
    }

    public static f fromValue(String name) throws NoSuchFieldException {
        for (f sound : values()) if (sound.a.equals(name)) return sound;
        throw new NoSuchFieldException("No such SoundType: " + name);
    }
}
