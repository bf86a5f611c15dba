package app.prefs;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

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
     * @param l   long value to store
     */
    public final void putLong2(String key, long l) {
        // apply() writes to disk asynchronously, but later reads through getPreferences see the
        // new value at once.
        getPreferences().edit().putLong(key, l).apply();
    }

    /**
     * Put a String value.
     *
     */
    public final void putString(String str, String str2) {
        getPreferences().edit().putString(str, str2).apply();
    }

    /**
     * Put a boolean value.
     *
     */
    public final void putBoolean2(String key, boolean z) {
        getPreferences().edit().putBoolean(key, z).apply();
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is MODE_PRIVATE. ObjectFactory.context must already be set, or every get and put
        // fails.
        return ObjectFactory.context.getSharedPreferences(getPreferencesName(), 0);
    }
}
