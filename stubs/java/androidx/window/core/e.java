// Stand-in for androidx.window's obfuscated subscription: the remove method, the component and
// the listener proxy.
package androidx.window.core;

import java.lang.reflect.Method;

public class e {
    public final Method a;
    public final Object b;
    public final Object c;

    public e(Method removeMethod, Object component, Object listener) {
        this.a = removeMethod;
        this.b = component;
        this.c = listener;
    }
}
