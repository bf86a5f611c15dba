// Stand-in for the WebView boundary's obfuscated helper: j gives an object of the interface whose
// calls go to the given invocation handler; b() the cookies that the web view keeps for the
// payment host; e(activity) dismisses the loader once the activity's page has loaded.
package org.chromium.support_lib_boundary.util;

import android.webkit.CookieManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a {
    public static Object j(Class<?> type, Object handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (InvocationHandler) handler);
    }

    public static void e(android.app.Activity activity) {
        com.payu.custombrowser.widgets.ProgressDialog loader = com.payu.custombrowser.widgets.ProgressDialog.instance;
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public static String b() {
        return CookieManager.getInstance().getCookie("https://secure.gateway.example");
    }
}
