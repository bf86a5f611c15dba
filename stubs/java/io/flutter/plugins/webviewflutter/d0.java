// Stand-in for webview_flutter's web view client: a is the Pigeon API that forwards its callbacks
// to Dart.
package io.flutter.plugins.webviewflutter;

public class d0 {
    public final O a;

    public d0(O api) {
        this.a = api;
    }
}
