/*
 * Variant of f carrying one label string, stored unchanged.
 */
package app.error;

public final class LabelValue extends com.payu.crashlogger.f {
    public final String label;

    public LabelValue(String label) {
        this.label = label;
    }
}
