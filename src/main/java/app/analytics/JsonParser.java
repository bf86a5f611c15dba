package app.analytics;

import com.google.android.gms.common.wrappers.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    private JsonParser() {
    }

    /** Puts value under key into the data of the event eventId; nothing when there is no data. */
    public static void putField(JSONObject data, Object eventId, String key, Object value) {
        if (data == null) {
            return;
        }
        try {
            data.put(key, value);
        } catch (JSONException e) {
            a.log("EventIng", "cannot put " + key + " into event " + eventId, e);
        }
    }
}
