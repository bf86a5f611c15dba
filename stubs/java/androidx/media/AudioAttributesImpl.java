// Stand-in for androidx.media's audio attributes interface (the served library's classes clash
// with the media-compat stand-ins): the framework attributes it wraps.
package androidx.media;

public interface AudioAttributesImpl {
    Object getAudioAttributes();
}
