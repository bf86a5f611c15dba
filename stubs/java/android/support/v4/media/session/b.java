// Stand-in for media-compat's obfuscated session helper: q gives a Bundle that reads with this
// library's class loader, or null when its contents cannot be read; bridgeAnswer gives the JSON body
// of a JavaScript bridge answer: its status and its message (left out when null).
package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Bundle;

import app.error.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public static Bundle q(Bundle bundle) {
        bundle.setClassLoader(b.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            return null;
        }
    }

    public static String bridgeAnswer(ErrorType type, String message) {
        try {
            return new JSONObject().put("status", type.name()).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
