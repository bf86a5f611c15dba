// Stand-in for the url_launcher plug-in's obfuscated web view client owner: a the activity whose web
// view loads every navigation.
package io.flutter.plugins.urllauncher;

public class h {
    public final WebViewActivity a;

    public h(WebViewActivity activity) {
        this.a = activity;
    }
}
