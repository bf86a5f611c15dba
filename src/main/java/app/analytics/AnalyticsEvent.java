/*
 * Models one analytics event as a JSON object. The constructor stores a random id under "eventId"
 * and an empty nested object under "eventData". put writes parameters into that nested object,
 * while set and get work on the top level. Because a() returns false, the object factory builds a
 * fresh event on each request, and the init hook does nothing.
 */
package app.analytics;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One analytics event: its own fields, and its parameters under "eventData".
 */
public final class AnalyticsEvent implements ObjectFactoryInitializationStrategy {
    public final String eventId = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    public AnalyticsEvent() {
        set(eventId, "eventId");
        set(new JSONObject(), "eventData");
    }

    /** A new event for every request. */
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(ObjectFactory objectFactory, BridgeArgs args) {
    }

    /** Adds a parameter to the event's data. */
    public void put(Object value, String key) {
        // If "eventData" has been removed, get returns null and putField drops the parameter
        // instead of failing.
        JsonParser.putField((JSONObject) get("eventData"), eventId, key, value);
    }

    public void set(Object value, String key) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSON rejects some values, such as a non-finite number; that failure becomes
            // unchecked here.
            throw new IllegalArgumentException(e);
        }
    }

    public Object get(String key) {
        return json.opt(key);
    }

    public String toJsonString() {
        return json.toString();
    }
}
