// Stand-in for androidx's obfuscated FragmentManager name; only a type.
package androidx.fragment.app;

public final class N {
}
