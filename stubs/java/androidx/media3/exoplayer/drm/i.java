// Stand-in for media3's obfuscated DRM session manager that supports no DRM: one shared instance.
package androidx.media3.exoplayer.drm;

public final class i implements b {
    public static final i a = new i();
}
