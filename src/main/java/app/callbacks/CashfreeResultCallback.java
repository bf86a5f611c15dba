/*
 * Routes a value that arrives through Android's ValueCallback to one of several static methods on
 * the checkout activities, chosen by the kind fixed at construction.
 */
package app.callbacks;

import android.webkit.ValueCallback;

import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity;
import com.cashfree.pg.core.api.ui.CashfreeSubscriptionCheckoutActivity;
import com.cashfree.pg.core.api.ui.CashfreeWebCheckoutActivity;

public final class CashfreeResultCallback implements ValueCallback {

    public final int kind;

    public CashfreeResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Kinds 1 to 3 each pick a fixed target, and any other non-zero kind, negatives included,
        // takes the default branch. Every non-zero kind casts the value to String, so a non-String
        // value throws ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                // The value is ignored for this kind.
                break;
            case 1:
                CashfreeCoreNativeVerificationActivity.o((String) obj);
                break;
            case 2:
                CashfreeSubscriptionCheckoutActivity.i((String) obj);
                return;
            case 3:
                CashfreeWebCheckoutActivity.n((String) obj);
                return;
            default:
                CashfreeWebCheckoutActivity.m((String) obj);
                return;
        }
    }
}
