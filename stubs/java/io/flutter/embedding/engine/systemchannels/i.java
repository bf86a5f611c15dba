// Stand-in for the Flutter engine's platform view display modes.
package io.flutter.embedding.engine.systemchannels;

public enum i {
    HYBRID_ONLY,
    TEXTURE_WITH_HYBRID_FALLBACK,
    TEXTURE_WITH_VIRTUAL_FALLBACK
}
