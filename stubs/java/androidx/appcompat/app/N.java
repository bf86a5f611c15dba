// Stand-in for an obfuscated library class with two roles: an exception with a message and a
// cause, and a manager whose a() marks the end of work run under it (counted in exits).
package androidx.appcompat.app;

public class N extends Exception {
    public int exits;

    public N(String message, Throwable cause) {
        super(message, cause);
    }

    public N() {
    }

    public void a() {
        exits++;
    }
}
