// Stand-in for the Flutter engine's standard message codec (Pigeon's): a message is one value in a
// plain binary form of null, Boolean, Integer, Long, Double, String, byte[], List and Map; the
// standard method codec y writes its calls and envelopes in the same form.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements n {
    public static final StandardMessageCodec a = new StandardMessageCodec();

    @Override
    public ByteBuffer a(Object message) {
        return message == null ? null : encode(message);
    }

    @Override
    public Object b(ByteBuffer message) {
        // Trailing bytes after the value are ignored here, whereas Flutter's codec rejects them as
        // a corrupted message.
        return message == null ? null : readValue(message);
    }

    ByteBuffer encode(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream writes big-endian with fixed four-byte sizes and no padding, whereas
        // Flutter's codec uses native byte order, a size of one, three or five bytes, and
        // alignment before doubles, so these bytes differ from the engine's.
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Object value : values) {
                writeValue(out, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /** Writes one value; a subclass writes values of its own types in writeValueOfOtherType. */
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(3);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            out.writeByte(6);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof byte[]) {
            out.writeByte(8);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Typed arrays and BigInteger reach here and throw in this stub, whereas Flutter's
            // codec writes them with type bytes of their own.
            writeValueOfOtherType(out, value);
        }
    }

    protected void writeValueOfOtherType(DataOutputStream out, Object value) throws IOException {
        throw new IllegalArgumentException("Unsupported value: " + value);
    }

    /** Reads one value; a subclass reads values of its own types in readValueOfType. */
    protected Object readValue(ByteBuffer in) {
        int type = in.get() & 0xff;
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7: {
                byte[] text = new byte[in.getInt()];
                in.get(text);
                return new String(text, StandardCharsets.UTF_8);
            }
            case 8: {
                byte[] data = new byte[in.getInt()];
                in.get(data);
                return data;
            }
            case 12: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                return readValueOfType(type, in);
        }
    }

    protected Object readValueOfType(int type, ByteBuffer in) {
        throw new IllegalArgumentException("Message corrupted");
    }
}
