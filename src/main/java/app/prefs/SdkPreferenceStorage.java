package app.prefs;

/**
 * A PreferenceStorage in the file of the given name; the factory's store (events and mapping ids)
 * is the file "sdk_store".
 */
public final class SdkPreferenceStorage extends PreferenceStorage {
    private final String name;

    public SdkPreferenceStorage() {
        this("sdk_store");
    }

    public SdkPreferenceStorage(String name) {
        this.name = name;
    }

    @Override
    public String getPreferencesName() {
        return name;
    }
}
