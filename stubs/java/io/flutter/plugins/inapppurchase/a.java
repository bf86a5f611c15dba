// Stand-in for a Flutter plug-in's reply callback (a Kotlin function object with a kind): it takes
// the decoded reply of a message sent to Dart; the reply of a notification is dropped.
package io.flutter.plugins.inapppurchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a implements Function1<Object, Unit> {
    public final int a;

    public a(int kind) {
        this.a = kind;
    }

    @Override
    public Unit invoke(Object reply) {
        return Unit.INSTANCE;
    }
}
