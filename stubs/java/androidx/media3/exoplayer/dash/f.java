// Stand-in for media3's obfuscated ISO date-time timing parser; built only.
package androidx.media3.exoplayer.dash;

public class f {
}
