// Stand-in for firebase-encoders' JSON encoder on a writer (b): f(value) writes a value: null,
// strings, numbers, booleans, maps, collections, and objects of the classes that the config
// names, as objects of their public fields; any other object fails with the EncodingException.
// h() flushes.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;

import com.google.firebase.encoders.b;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON through a JsonWriter, dropping null members when ignoreNullValues is set;
 * unlike firebase-encoders, this stub never calls registered object encoders but writes a
 * registered class's public instance fields, and ignores value encoders and the fallback, so other
 * types throw.
 */
public final class e {
    public final JsonWriter b;
    private final Map<Class<?>, ?> objectEncoders;
    private final boolean ignoreNullValues;

    public e(Writer writer, Map<Class<?>, ?> objectEncoders, Map<Class<?>, ?> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.ignoreNullValues = ignoreNullValues;
    }

    public e f(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                member(String.valueOf(entry.getKey()), entry.getValue());
            }
            b.endObject();
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                f(item);
            }
            b.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            b.beginObject();
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        member(field.getName(), field.get(value));
                    } catch (IllegalAccessException ex) {
                        throw new b("Couldn't read " + field);
                    }
                }
            }
            b.endObject();
        } else {
            throw new b("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    private void member(String name, Object value) throws IOException {
        if (value != null || !ignoreNullValues) {
            b.name(name);
            f(value);
        }
    }

    public void h() throws IOException {
        b.flush();
    }
}
