package app.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of request or response parameters: values are put under keys, read back by key,
 * and built into the JSON text that goes on the wire.
 */
public class ParamBase {
    public final JSONObject params = new JSONObject();

    public final void put(Object value, String key) {
        try {
            params.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The value under key, or null when it is absent or JSON null. */
    public final Object getParam(String key) {
        return params.isNull(key) ? null : params.opt(key);
    }

    public final String build() {
        return params.toString();
    }
}
