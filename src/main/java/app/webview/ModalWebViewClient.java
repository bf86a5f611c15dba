/*
 * A single WebViewClient shared by several payment screens. The mode set at construction decides
 * how host is cast and which extra step each callback adds after the default WebViewClient
 * handling. Modes 5 and 6 report page starts, finishes and load errors under upiCollect_ labels,
 * and they dismiss a pending dialog when a page finishes. Modes 2 and 3 hide the keyboard as pages
 * start and finish. Modes 0, 1 and 7 change how links load. A mode with no case in a callback gets
 * plain WebViewClient behavior there.
 */
package app.webview;

import app.callbacks.WebViewFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.payu.checkoutpro.utils.b;
import com.payu.gpay.GPayResponseActivity;
import com.payu.otpassist.OtpAssistFragment;
import com.payu.otpassist.PayUOtpAssistActivity;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;
import com.payu.upisdk.upiintent.g;

import io.flutter.plugins.urllauncher.h;

import java.net.URISyntaxException;
import java.util.Objects;

public final class ModalWebViewClient extends WebViewClient {

    /**
     * Checked in every overridden callback. The host must have the type that mode's branch casts
     * to, or the first such callback throws ClassCastException.
     */
    public final int mode;

    public final Object host;

    /**
     * Host-only constructor that always sets mode 0, whose branches cast host to WebViewFragment.
     */
    public ModalWebViewClient(WebViewFragment webViewFragment) {
        super();
        this.mode = 0;
        this.host = webViewFragment;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        switch (this.mode) {
            // Mode 6 makes the view focusable in touch mode and gives it focus, so the key
            // listener installed next receives key events. Each history update installs a new
            // listener in place of the previous one.
            case 6:
                webView.setFocusableInTouchMode(true);
                webView.requestFocus();
                webView.setOnKeyListener(new g(this, 1));
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                super.onPageFinished(webView, url);
                WebViewFragment webViewFragment = (WebViewFragment) this.host;
                webViewFragment.getClass();
                return;
            case 1:
                super.onPageFinished(webView, url);
                GPayResponseActivity gPayResponseActivity = (GPayResponseActivity) this.host;
                // Only a live activity is passed on, and a finishing or destroyed one is left
                // alone.
                if (!gPayResponseActivity.isFinishing() && !gPayResponseActivity.isDestroyed()) {
                    org.chromium.support_lib_boundary.util.a.e(gPayResponseActivity);
                    return;
                }
                return;
            case 2:
                super.onPageFinished(webView, url);
                // A page that finishes after the fragment has left its activity hides nothing.
                if (((OtpAssistFragment) this.host).isAdded()) {
                    com.payu.custombrowser.widgets.BrowserUtils.hideKeyboard(((OtpAssistFragment) this.host).requireActivity());
                }
                return;
            case 3:
                super.onPageFinished(webView, url);
                com.payu.custombrowser.widgets.BrowserUtils.hideKeyboard((PayUOtpAssistActivity) this.host);
                return;
            case 4:
                super.onPageFinished(webView, url);
                b.n((PayUPhonePeActivity) this.host);
                return;
            case 5:
                super.onPageFinished(webView, url);
                PaymentResponseUpiSdkActivity paymentResponseUpiSdkActivity = (PaymentResponseUpiSdkActivity) this.host;
                // The finish is reported before the dialog is checked, so it is reported even when
                // no dialog is showing.
                paymentResponseUpiSdkActivity.reportStatus("upiCollect_onPageFinished", url);
                Dialog dialog = paymentResponseUpiSdkActivity.n;
                // The dialog is dismissed only while it is showing and the activity is neither
                // destroyed nor finishing. Clearing the field afterwards makes later page finishes
                // fail the null check and skip this step.
                if (dialog != null && dialog.isShowing() && !paymentResponseUpiSdkActivity.isDestroyed() && !paymentResponseUpiSdkActivity.isFinishing()) {
                    paymentResponseUpiSdkActivity.n.dismiss();
                    paymentResponseUpiSdkActivity.n = null;
                    return;
                }
                return;
            case 6:
                super.onPageFinished(webView, url);
                PaymentResponseUpiSdkFragment paymentResponseUpiSdkFragment = (PaymentResponseUpiSdkFragment) this.host;
                paymentResponseUpiSdkFragment.logAnalytics("upiCollect_onPageFinished", url);
                Dialog dialog2 = paymentResponseUpiSdkFragment.o;
                // Unlike mode 5, the fragment's lifecycle is not checked here: any showing dialog
                // is dismissed and its field cleared.
                if (dialog2 != null && dialog2.isShowing()) {
                    paymentResponseUpiSdkFragment.o.dismiss();
                    paymentResponseUpiSdkFragment.o = null;
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        switch (this.mode) {
            case 2:
                super.onPageStarted(webView, url, favicon);
                // isAdded guards requireActivity, which throws when the fragment has no activity,
                // so a page that starts after detachment touches nothing.
                if (((OtpAssistFragment) this.host).isAdded()) {
                    com.payu.custombrowser.widgets.BrowserUtils.hideKeyboard(((OtpAssistFragment) this.host).requireActivity());
                }
                return;
            case 3:
                super.onPageStarted(webView, url, favicon);
                com.payu.custombrowser.widgets.BrowserUtils.hideKeyboard((PayUOtpAssistActivity) this.host);
                return;
            case 5:
                super.onPageStarted(webView, url, favicon);
                ((PaymentResponseUpiSdkActivity) this.host).reportStatus("upiCollect_onPageStarted", url);
                return;
            case 6:
                super.onPageStarted(webView, url, favicon);
                ((PaymentResponseUpiSdkFragment) this.host).logAnalytics("upiCollect_onPageStarted", url);
                return;
            default:
                super.onPageStarted(webView, url, favicon);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 0:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Objects.toString(webResourceError);
                Objects.toString(webResourceRequest.getUrl());
                WebViewFragment webViewFragment = (WebViewFragment) this.host;
                webResourceRequest.getUrl().toString();
                webResourceError.toString();
                webView.getTitle();
                webViewFragment.getClass();
                return;
            case 5:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ((PaymentResponseUpiSdkActivity) this.host).reportStatus("upiCollect_onReceivedError", webResourceRequest.getUrl().toString());
                return;
            case 6:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // A null request or URL skips only the report, because the default handling above
                // has already run.
                if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                    ((PaymentResponseUpiSdkFragment) this.host).logAnalytics("upiCollect_onReceivedError", webResourceRequest.getUrl().toString());
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.mode) {
            case 5:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                ((PaymentResponseUpiSdkActivity) this.host).reportStatus("upiCollect_onReceivedHttpError", webResourceRequest.getUrl().toString());
                return;
            case 6:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                    ((PaymentResponseUpiSdkFragment) this.host).logAnalytics("upiCollect_onReceivedHttpError", webResourceRequest.getUrl().toString());
                    return;
                }
                return;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 5:
                // The default onReceivedSslError cancels the load through the handler, so the
                // report only records the URL of a load that has already been refused.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                ((PaymentResponseUpiSdkActivity) this.host).reportStatus("upiCollect_onReceivedSslError", sslError.getUrl());
                return;
            case 6:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (sslError != null && sslError.getUrl() != null) {
                    ((PaymentResponseUpiSdkFragment) this.host).logAnalytics("upiCollect_onReceivedSslError", sslError.getUrl());
                    return;
                }
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                // Mode 0 loads every requested URL itself in the same view and returns true, so
                // the WebView never navigates on its own and no link opens outside it.
                webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;
            case 1:
                String url = webResourceRequest.getUrl().toString();
                // Only URLs starting with intent are handled here. A null string or any other
                // scheme returns false, and the WebView loads it normally.
                if (url == null || !url.startsWith("intent")) {
                    return false;
                }
                try {
                    // Intent links open their browser fallback URL inside this view. URI_INTENT_SCHEME
                    // reads S.browser_fallback_url from the URI. With no fallback, or a malformed
                    // URI, the method returns false and the WebView handles the original URL.
                    String fallbackUrl = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
                    if (fallbackUrl == null) {
                        return false;
                    }
                    webView.loadUrl(fallbackUrl);
                    return true;
                } catch (URISyntaxException e) {
                    return false;
                }
            case 7:
                // Mode 7 hands the URL to loadUrl on host.a.c rather than on the webView argument,
                // and returns true so the argument view does not navigate itself.
                h hVar = (h) this.host;
                hVar.a.c.loadUrl(webResourceRequest.getUrl().toString());
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * General constructor. The caller must pair mode with the host type that each callback's cast
     * for that mode expects.
     */
    public ModalWebViewClient(Object host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    /**
     * Only mode 7 handles this string overload, the same way as its request-based branch. Every
     * other mode, 0 and 1 included, defers to the default here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.mode) {
            case 7:
                h hVar = (h) this.host;
                hVar.a.c.loadUrl(url);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
