package app.payment.model;

import java.io.Serializable;

/**
 * A payment request: the order's token, the payment mode's JSON and the mode's name, stored as
 * given; Serializable lets it travel inside a Bundle.
 */
public final class TripleValue implements Serializable {
    public final String token;
    public final String paymentMode;
    public final String paymentModeName;

    public TripleValue(String token, String paymentMode, String paymentModeName) {
        this.token = token;
        this.paymentMode = paymentMode;
        this.paymentModeName = paymentModeName;
    }
}
