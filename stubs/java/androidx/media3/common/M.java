// Stand-in for media3's player listener: metadata (o), audio attributes (h), cues (q) and
// playback parameters (r) changed.
package androidx.media3.common;

public interface M {
    default void o(E metadata) {
    }

    default void h(e audioAttributes) {
    }

    default void q(androidx.media3.common.text.c cues) {
    }

    default void r(G parameters) {
    }
}
