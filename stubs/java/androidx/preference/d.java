// Stand-in for the preference library's obfuscated string ids: its own resources.
package androidx.preference;

public final class d {
    public static final int not_set = R.string.not_set;
}
