/*
 * String payload field whose JSON key is chosen by an integer variant, while getValue returns the
 * stored string for every variant.
 */
package app.bridge;

public final class StringPayloadField extends PayloadField {
    public final String stringValue;
    public final int variant;

    /**
     * The first argument, named key, becomes the value; the JSON key comes from the variant.
     */
    public StringPayloadField(String key, int variant) {
        super(key, keyFor(variant));
        this.variant = variant;
        this.stringValue = key;
    }

    private static String keyFor(int variant) {
        switch (variant) {
            case 1: return "merchantAppVersion";
            case 2: return "merchantId";
            case 3: return "sdkFlowId";
            case 4: return "subEntityId";
            // Variant 0 and any unlisted number, such as 7 or -1, fall back to merchantAppId.
            default: return "merchantAppId";
        }
    }

    @Override
    public final Object getValue() {
        switch (variant) {
            case 0: return stringValue;
            case 1: return stringValue;
            case 2: return stringValue;
            case 3: return stringValue;
            default: return stringValue;
        }
    }
}
