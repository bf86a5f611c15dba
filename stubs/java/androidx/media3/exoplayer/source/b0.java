// Stand-in for an obfuscated media3 listener interface.
package androidx.media3.exoplayer.source;

public interface b0 {
    void q();
}
