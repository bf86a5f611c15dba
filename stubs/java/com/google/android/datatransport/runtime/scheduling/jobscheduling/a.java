// Stand-in for an obfuscated Runnable that the transaction-status poll posts every 23 ticks while
// it has a hash: asks the host app for a fresh hash over a new date (tag 1).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.payu.otpassist.apis.TxnStatusController;

public final class a implements Runnable {
    public a(int kind) {
    }

    @Override
    public void run() {
        TxnStatusController.INSTANCE.requestHash(TxnStatusController.requestBody);
    }
}
