// Stand-in for the preference library's obfuscated summary provider.
package androidx.preference;

public interface a {
    CharSequence b(Preference preference);
}
