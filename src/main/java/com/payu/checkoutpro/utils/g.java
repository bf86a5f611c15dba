// Stand-in for the checkout SDK's obfuscated shared state: hash start times, the checkout listener
// and the hash listeners by hash name.
package com.payu.checkoutpro.utils;

import com.payu.ui.model.listeners.PayUCheckoutProListener;
import java.util.HashMap;

public final class g {
    public static Object a_3;
    public static final HashMap d = new HashMap();
    public static PayUCheckoutProListener c_2;
    public static final HashMap b_2 = new HashMap();
}
