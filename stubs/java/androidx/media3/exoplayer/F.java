// Stand-in for media3's obfuscated player component listener: a is its player.
package androidx.media3.exoplayer;

public final class F {
    public final I a;

    public F(I player) {
        this.a = player;
    }
}
