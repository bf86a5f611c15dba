// Stand-in for the Flutter engine's localization handler interface (the engine hands one in).
package io.flutter.embedding.engine.systemchannels;

public interface s {
    Object a(String key, String locale);
}
