package app.prefs;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

/**
 * SharedPreferences-backed storage.
 * The preferences file name is defined by subclasses.
 */
public abstract class PreferenceStorage implements ObjectFactoryInitializationStrategy {
    public ObjectFactory sdk;

    @Override public final void a(ObjectFactory sdkInitializationData, BridgeArgs args) {
        // Stores the factory reference. Reads and writes here use the static ObjectFactory.context
        // instead.
        this.sdk = sdkInitializationData;
    }

    /**
     * Always returns true.
     */
    @Override public final boolean a() {
        return true;
    }

    /**
     * The returned name selects the file, so different names give separate stores.
     */
    public abstract String getPreferencesName();

    /**
     * Put a long value.
     *
     * @param key preference key
     * @param value long value to store
     */
    public final void putLong(String key, long value) {
        // apply() writes to disk asynchronously, but later reads through getPreferences see the
        // new value at once.
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Put a String value.
     *
     */
    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Put a boolean value.
     *
     */
    public final void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public final SharedPreferences getPreferences() {
        // ObjectFactory.context must already be set, or every get and put fails.
        return ObjectFactory.context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }
}
