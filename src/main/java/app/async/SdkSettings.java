package app.async;

import app.dispatch.ObjectFactory;

public final class SdkSettings {
    public final String label;

    /**
     * Only the label is kept. The array and factory arguments are ignored.
     */
    public SdkSettings(String str, String[] strArr, ObjectFactory objectFactory) {
        this.label = str;
    }
}
