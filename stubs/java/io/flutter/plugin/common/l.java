// Stand-in for the Flutter engine's JSON message codec: a message is the UTF-8 text of its JSON
// value (JSONObject, JSONArray, String, number, boolean), and decodes back to one.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class l implements n {
    public static final l a_3 = new l();

    @Override
    public ByteBuffer a(Object message) {
        if (message == null) {
            return null;
        }
        Object value = JSONObject.wrap(message);
        String text = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
