/*
 * Variant of f carrying a key string and a value string, both stored unchanged.
 */
package app.error;

public final class KeyValuePair extends com.payu.crashlogger.f {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
