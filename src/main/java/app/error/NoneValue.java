/*
 * Variant of f with no fields; INSTANCE provides a shared instance.
 */
package app.error;

public final class NoneValue extends com.payu.crashlogger.f {
    public static final NoneValue INSTANCE = new NoneValue();
}
