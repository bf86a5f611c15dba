package app.bridge2;

public abstract class PayloadField {
    public final String key;
    public final Object value;

    /**
     * The value comes before the key. toJson serializes getValue(), not value.
     */
    public PayloadField(Object t, String str) {
        this.key = str;
        this.value = t;
    }

    public abstract Object getValue();
}
