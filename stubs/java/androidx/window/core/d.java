// Stand-in for androidx.window's obfuscated consumer handler: a proxy's accept(value) is handed on
// to the consumer.
package androidx.window.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class d implements InvocationHandler {
    private final kotlin.jvm.internal.d a;
    private final androidx.window.layout.adapter.extensions.b b;

    public d(kotlin.jvm.internal.d consumerClass, androidx.window.layout.adapter.extensions.b consumer) {
        this.a = consumerClass;
        this.b = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // The argument is passed on uncast, whereas androidx.window first casts it to the
                // consumer class and fails on a wrong type.
                b.a(args[0]);
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return b.hashCode();
            case "toString":
                return b.toString();
            default:
                throw new UnsupportedOperationException("Unexpected method call object:" + method);
        }
    }
}
