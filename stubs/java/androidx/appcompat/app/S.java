// Temporary stand-in for androidx.appcompat.app.S (S.kt) until that file is in the build (issue 9
// deletes this file then): only the constructor that CustomTabsConnection calls for its custom-tabs
// session callback (kind 21, target the OTP view model).
package androidx.appcompat.app;

public class S {
    public final int a_3;
    public Object b;

    public S(Object target, int kind) {
        this.a_3 = kind;
        this.b = target;
    }
}
