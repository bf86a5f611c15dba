<<<<<<< HEAD
// Stand-in for a Flutter plug-in's reply callback (a Kotlin function object with a kind): it takes
// the decoded reply of a message sent to Dart; the reply of a notification is dropped.
=======
// Stand-in for an in_app_purchase callback of a call to Dart whose caller ignores the answer.
>>>>>>> 8ed315a (DispatchingCallback in: its tag jobs with their library stand-ins, the datatransport store and log server stand-ins, the UPI, OTP parser and payment plug-in types)
package io.flutter.plugins.inapppurchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

<<<<<<< HEAD
public final class a implements Function1<Object, Unit> {
=======
public final class a implements Function1<Object, Object> {
>>>>>>> 8ed315a (DispatchingCallback in: its tag jobs with their library stand-ins, the datatransport store and log server stand-ins, the UPI, OTP parser and payment plug-in types)
    public final int a;

    public a(int kind) {
        this.a = kind;
    }

    @Override
<<<<<<< HEAD
    public Unit invoke(Object reply) {
=======
    public Object invoke(Object result) {
>>>>>>> 8ed315a (DispatchingCallback in: its tag jobs with their library stand-ins, the datatransport store and log server stand-ins, the UPI, OTP parser and payment plug-in types)
        return Unit.INSTANCE;
    }
}
