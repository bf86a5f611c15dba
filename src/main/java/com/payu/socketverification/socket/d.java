package com.payu.socketverification.socket;

/**
 * A posted step, by kind; kind 6 hands a result to its consumer.
 */
public final class d implements Runnable {
    private final int kind;
    private final androidx.core.provider.e consumer;
    private final Object result;

    public d(int kind, androidx.core.provider.e consumer, Object result, boolean flag) {
        this.kind = kind;
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        if (kind == 6) {
            consumer.accept(result);
        }
    }
}
