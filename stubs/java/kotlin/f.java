// Stand-in for an obfuscated Kotlin standard-library wrapper: holds the callback a that a launched
// function is handed (an in_app_purchase callback; typed Object, as Robolectric loads kotlin.*
// outside its sandbox).
package kotlin;

public final class f {
    public final Object a;

    public f(Object callback) {
        this.a = callback;
    }
}
