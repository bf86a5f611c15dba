// Stand-in for the standard library's obfuscated Unit holder: the real Unit.
package kotlin;

public final class l {
    public static final Object a = Unit.INSTANCE;
}
