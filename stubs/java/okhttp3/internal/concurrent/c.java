// Stand-in for OkHttp's obfuscated task queue: its runner (e) and its name.
package okhttp3.internal.concurrent;

public final class c {
    public final d e;
    private final String name;

    public c(d runner, String name) {
        this.e = runner;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
