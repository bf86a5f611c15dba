// Stand-in for an obfuscated media3 text output interface.
package androidx.media3.exoplayer.text;

public interface c {
}
