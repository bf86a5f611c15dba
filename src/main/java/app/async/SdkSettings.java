/*
 * Immutable settings holder whose constructor stores only the given label.
 */
package app.async;

import app.dispatch.ObjectFactory;

public final class SdkSettings {
    public final String label;

    public SdkSettings(String label, String[] values, ObjectFactory objectFactory) {
        this.label = label;
    }
}
