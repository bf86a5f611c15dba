// Stand-in for media3's obfuscated audio event runnable: delivers event b of kind c through the
// dispatcher a when its handler runs it; what the player does with it is the player's.
package androidx.media3.exoplayer.audio;

public final class m implements Runnable {
    public final o a;
    public final Object b;
    public final int c;

    public m(o dispatcher, Object event, int kind) {
        this.a = dispatcher;
        this.b = event;
        this.c = kind;
    }

    @Override
    public void run() {
    }
}
