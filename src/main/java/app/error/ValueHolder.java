/*
 * BaseHolder subtype that wraps a single f value, stored unchanged.
 */
package app.error;

public final class ValueHolder extends BaseHolder {
    public final com.payu.crashlogger.f value;

    public ValueHolder(com.payu.crashlogger.f value) {
        this.value = value;
    }
}
