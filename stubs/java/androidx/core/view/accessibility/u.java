// Stand-in for an obfuscated androidx.core accessibility callback interface.
package androidx.core.view.accessibility;

public interface u {
}
