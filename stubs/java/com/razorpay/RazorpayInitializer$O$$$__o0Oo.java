// Stand-in for the Razorpay SDK's initializer (a payment library, not rebuilt): a(context,
// application, initializer, handler) hands the application to the initializer on the handler's
// thread; b is the application it was given.
package com.razorpay;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class RazorpayInitializer$O$$$__o0Oo {
    public volatile Application b;

    public static void a(Context context, Application application, RazorpayInitializer$O$$$__o0Oo initializer, Handler handler) {
        handler.post(() -> initializer.b = application);
    }
}
