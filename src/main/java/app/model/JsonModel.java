package app.model;

import app.dispatch.ObjectFactory;

import org.json.JSONException;
import org.json.JSONObject;

/** A response read from JSON: its fields by name. */
public class JsonModel {
    private JSONObject json = new JSONObject();

    /** The model of type read from json, or null when json is null or not a JSON object. */
    public static Object fromJson(String json, ObjectFactory objectFactory, Class<?> type) {
        if (json == null) {
            return null;
        }
        try {
            JsonModel model = (JsonModel) type.getDeclaredConstructor().newInstance();
            model.json = new JSONObject(json);
            return model;
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }

    public Object get(String key) {
        return json.opt(key);
    }
}
