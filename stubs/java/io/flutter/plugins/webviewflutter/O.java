// Stand-in for webview_flutter's Pigeon API of the web view client: a is its registrar (the
// messenger and the codec).
package io.flutter.plugins.webviewflutter;

public class O {
    public final androidx.core.provider.c a;

    public O(androidx.core.provider.c registrar) {
        this.a = registrar;
    }
}
