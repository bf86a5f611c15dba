// Stand-in for media3's obfuscated media item: b is its local configuration.
package androidx.media3.common;

public class B {
    public Object b;
}
