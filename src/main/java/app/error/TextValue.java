/*
 * Variant of f carrying one text string, stored unchanged.
 */
package app.error;

public final class TextValue extends com.payu.crashlogger.f {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
