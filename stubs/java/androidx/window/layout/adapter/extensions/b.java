// Stand-in for androidx.window's obfuscated window-layout consumer.
package androidx.window.layout.adapter.extensions;

public interface b {
    void a(Object value);
}
