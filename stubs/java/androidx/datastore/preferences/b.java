// Stand-in for an obfuscated library supplier: invoke gives the next value.
package androidx.datastore.preferences;

public interface b {
    Object invoke();
}
