// Stand-in for an obfuscated androidx.webkit callback interface.
package androidx.webkit.internal;

public interface i {
}
