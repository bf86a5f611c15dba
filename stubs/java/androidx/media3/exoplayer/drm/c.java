// Stand-in for an obfuscated media3 type that the code only names.
package androidx.media3.exoplayer.drm;

public class c {
}
