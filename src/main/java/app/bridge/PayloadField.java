/*
 * Base class pairing a JSON key with a value; subclasses define what getValue returns.
 */
package app.bridge;

public abstract class PayloadField {
    public final String key;
    public final Object value;

    public PayloadField(Object value, String key) {
        this.key = key;
        this.value = value;
    }

    public abstract Object getValue();
}
