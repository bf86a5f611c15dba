// Stand-in for the WebView boundary's obfuscated reflection helper: an object of the interface
package org.chromium.support_lib_boundary.util;

// whose calls go to the given invocation handler.
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a {
    public static Object j(Class<?> type, Object handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (InvocationHandler) handler);
    }
}
