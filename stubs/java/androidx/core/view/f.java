// Stand-in for androidx.core's obfuscated content info: holds the wrapped content info.
package androidx.core.view;

public class f {
    public final Object a;

    public f(Object contentInfo) {
        this.a = contentInfo;
    }
}
