// Stand-in for the Flutter engine's method result as the code casts it; the engine's results are
// of this type.
package io.flutter.embedding.engine.systemchannels;

public interface n extends io.flutter.plugin.common.q {
}
