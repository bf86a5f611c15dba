package com.cashfree.pg.core.hidden.payment.handler;

/**
 * Gets a Play Integrity token for a payment and hands the outcome to its callback.
 */
public class GooglePlayIntegrityHandler {
    /** Receives the integrity token, or why there is none. */
    public interface IntegrityCallback {
        void onIntegrityToken(String token);

        void onIntegrityFailure(Exception error);
    }

    private final IntegrityCallback callback;

    public GooglePlayIntegrityHandler(IntegrityCallback callback) {
        this.callback = callback;
    }

    public static void a(IntegrityCallback callback, com.google.android.play.core.integrity.b response) {
        callback.onIntegrityToken(response.a);
    }

    public static void b(GooglePlayIntegrityHandler handler, Exception error) {
        handler.callback.onIntegrityFailure(error);
    }
}
