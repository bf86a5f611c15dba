// Stand-in for the WebView boundary's obfuscated helper: j gives an object of the interface whose
// calls go to the given invocation handler; b() the cookies that the web view keeps for the
// payment host.
package org.chromium.support_lib_boundary.util;

import android.webkit.CookieManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a {
    public static Object j(Class<?> type, Object handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (InvocationHandler) handler);
    }

    public static String b() {
        return CookieManager.getInstance().getCookie("https://secure.gateway.example");
    }
}
