// Stand-in for the Flutter engine's JSON method codec (the platform channel's): a method call is the
// JSON text {"method": name, "args": arguments}, a success envelope [result] and an error envelope
// [code, message, details]; arguments and results are JSON values (JSONObject, JSONArray, String,
// number, boolean), and JSON null is null.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec a = new JSONMethodCodec();

    @Override
    public ByteBuffer a(o call) {
        try {
            return l.a_3.a(new JSONObject().put("method", call.a).put("args", JSONObject.wrap(call.b)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public o b(ByteBuffer message) {
        Object json = l.a_3.b(message);
        if (json instanceof JSONObject && ((JSONObject) json).opt("method") instanceof String) {
            JSONObject call = (JSONObject) json;
            return new o(call.optString("method"), value(call.opt("args")));
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    @Override
    public ByteBuffer c(Object result) {
        return l.a_3.a(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer d(String code, String message, Object details) {
        return l.a_3.a(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    /** The result of a success envelope, or an IllegalStateException "code: message" for an error. */
    @Override
    public Object e(ByteBuffer envelope) {
        JSONArray array = (JSONArray) l.a_3.b(envelope);
        if (array.length() == 1) {
            return value(array.opt(0));
        }
        throw new IllegalStateException(array.opt(0) + ": " + value(array.opt(1)));
    }

    private static Object value(Object json) {
        return json == JSONObject.NULL ? null : json;
    }
}
