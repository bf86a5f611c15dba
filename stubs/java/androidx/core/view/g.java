// Stand-in for an obfuscated library class: an analytics listener event of kind a, which carries
// nothing else for a listener.
package androidx.core.view;

public final class g implements androidx.media3.common.util.g {
    public final int a;

    public g(int kind) {
        this.a = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
