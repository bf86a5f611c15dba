// Stand-in for the OTP parser's SMS retriever receiver (a library class): the receiver that the
// parser registers for the SMS consent broadcast; what it does with a message is not called here.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class A extends BroadcastReceiver {
    public final com.payu.otpparser.a a;

    public A(com.payu.otpparser.a parser) {
        this.a = parser;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
