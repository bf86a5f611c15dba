// Stand-in for an obfuscated appcompat callback interface.
package androidx.appcompat.widget;

public interface d0 {
    void k(int value);

    void p(int value);
}
