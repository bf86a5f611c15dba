// Stand-in for an obfuscated androidx.core tag class: b_2 is what it holds (a font request for the
// font fetch; the messenger of a Flutter plug-in's Pigeon registrar, whose codec e() gives: the
// standard message codec, with each of the plug-in's own objects written and read back as its
// instance identifier, type 128, as Pigeon's proxy API codec does); the tagged form holds five
// objects.
package androidx.core.provider;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

public class c {
    public final Object b_2;
    public Object c_2;
    public Object d_2;
    public Object e_2;
    public Object f_2;
    public int a_3;
    private final IdentityHashMap<Object, Long> instances = new IdentityHashMap<>();

    public c(Object held) {
        this.b_2 = held;
    }

    public c(Object b, Object c, Object d, Object e, Object f, int kind) {
        this(b);
        this.c_2 = c;
        this.d_2 = d;
        this.e_2 = e;
        this.f_2 = f;
        this.a_3 = kind;
    }

    public io.flutter.plugin.common.n e() {
        return new io.flutter.plugin.common.StandardMessageCodec() {
            @Override
            protected void writeValueOfOtherType(DataOutputStream out, Object value) throws IOException {
                out.writeByte(128);
                out.writeLong(instances.computeIfAbsent(value, instance -> (long) instances.size()));
            }

            @Override
            protected Object readValueOfType(int type, java.nio.ByteBuffer in) {
                if (type != 128) {
                    return super.readValueOfType(type, in);
                }
                long identifier = in.getLong();
                for (Map.Entry<Object, Long> instance : instances.entrySet()) {
                    if (instance.getValue() == identifier) {
                        return instance.getKey();
                    }
                }
                return null;
            }
        };
    }
}
