/*
 * Payload field that carries an amount in paise as a long under the JSON key
 * requiredAmountInPaise.
 */
package app.bridge;

public final class AmountPayloadField extends PayloadField {
    public final long amountPaise;

    public AmountPayloadField(long amountPaise) {
        super(amountPaise, "requiredAmountInPaise");
        this.amountPaise = amountPaise;
    }

    @Override
    public final Object getValue() {
        return amountPaise;
    }
}
