// Stand-in for in_app_purchase's wrapper of a Dart call's callback: hands the answer on to it.
package io.flutter.plugins.inapppurchase;

import kotlin.jvm.functions.Function1;

public final class X implements Function1<Object, Object> {
    public final int a;
    public final Function1<Object, ?> b;

    public X(int kind, Function1<Object, ?> callback) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public Object invoke(Object result) {
        return b.invoke(result);
    }
}
