// Stand-in for webview_flutter's reply handler of a message sent to Dart: hands the decoded reply
// to the callback.
package io.flutter.plugins.webviewflutter;

public final class L implements io.flutter.plugin.common.c {
    private final io.flutter.plugins.inapppurchase.a callback;

    public L(int kind, io.flutter.plugins.inapppurchase.a callback) {
        this.callback = callback;
    }

    @Override
    public void h(Object reply) {
        callback.invoke(reply);
    }
}
