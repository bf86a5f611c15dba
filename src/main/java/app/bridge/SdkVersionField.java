/*
 * Version field whose getValue returns 5.2.0 regardless of the value passed in.
 */
package app.bridge;

public final class SdkVersionField extends PayloadField {

    public SdkVersionField(Object value, String key) {
        super(value, key);
    }

    @Override
    public final Object getValue() {
        return "5.2.0";
    }
}
