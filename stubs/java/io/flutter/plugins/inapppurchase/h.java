// Stand-in for in_app_purchase's reply handler of a call to Dart on a channel (b): hands the
// decoded reply to the call's callback (a).
package io.flutter.plugins.inapppurchase;

public final class h implements io.flutter.plugin.common.c {
    public final X a;
    public final String b;
    public final int c;

    public h(X callback, String channelName, int kind) {
        this.a = callback;
        this.b = channelName;
        this.c = kind;
    }

    @Override
    public void h(Object reply) {
        a.invoke(reply);
    }
}
