// Stand-in for an obfuscated media3 video interface: i() resets it, o() tells whether it has ended.
package androidx.media3.exoplayer.video;

public interface x {
    void i();

    boolean o();
}
