// Stand-in for the Flutter engine's process-text handler interface (the engine hands one in).
package io.flutter.plugin.text;

public interface a {
    void a(String id, String text, boolean readOnly, io.flutter.embedding.engine.systemchannels.n result);

    Object b();
}
