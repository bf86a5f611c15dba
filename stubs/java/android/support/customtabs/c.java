// Stand-in for an obfuscated custom-tabs constant holder; the code reads e and drops it.
package android.support.customtabs;

public final class c {
    public static int e;
}
