package app.model;

import app.base.ParamBase;
import app.dispatch.ObjectFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** A response read from JSON: its fields by name. */
public class JsonModel {
    private JSONObject json = new JSONObject();

    /**
     * The model of type read from json, or null when json is null or not a JSON object. A ParamBase
     * type gets the fields as its parameters.
     */
    public static Object fromJson(String json, ObjectFactory objectFactory, Class<?> type) {
        if (json == null) {
            return null;
        }
        try {
            Object model = type.getDeclaredConstructor().newInstance();
            JSONObject fields = new JSONObject(json);
            if (model instanceof ParamBase) {
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    ((ParamBase) model).put(fields.get(key), key);
                }
            } else {
                ((JsonModel) model).json = fields;
            }
            return model;
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }

    public Object get(String key) {
        return json.opt(key);
    }

    public String toJsonString() {
        return json.toString();
    }
}
