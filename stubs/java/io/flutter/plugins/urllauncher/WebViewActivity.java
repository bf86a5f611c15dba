// Stand-in for the url_launcher plug-in's web view activity: c the web view it shows.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView c;
}
