package app.analytics;

import app.prefs.PreferenceStorage;
import app.prefs.SdkPreferenceStorage;

/**
 * The SDK's config as the config API last gave it, kept in its own preferences file.
 */
public final class ConfigRequest {
    public final PreferenceStorage storage = new SdkPreferenceStorage("sdk_config");
}
