package webbridge

import android.webkit.WebView

/** What holds the web view that a page's JavaScript runs in. */
interface WebViewHost {
    val webView: WebView?
}
