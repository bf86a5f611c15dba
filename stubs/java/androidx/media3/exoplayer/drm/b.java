// Stand-in for media3's obfuscated DRM session manager type.
package androidx.media3.exoplayer.drm;

public interface b {
}
