/*
 * Exercises ModalWebViewClient, which is built from a host object and an integer mode, and whose
 * web-view callbacks act differently for each mode. Each test builds its host activity or fragment
 * under Robolectric and calls one callback directly. It then checks the effect through WebView
 * shadows, the host's loader fields, the shared progress dialog or the captured log. request()
 * supplies a request object, so the request-based overloads can be called without a real
 * navigation.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.payu.custombrowser.widgets.ProgressDialog;
import com.payu.gpay.GPayResponseActivity;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;

import io.flutter.plugins.urllauncher.WebViewActivity;
import io.flutter.plugins.urllauncher.h;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ModalWebViewClientTest {
    /**
     * Only getUrl carries test data. The other answers are fixed: a main-frame GET with a gesture,
     * no redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    /**
     * The dialog is already showing when returned, so a later check that it is not showing proves
     * the client dismissed it.
     */
    private static Dialog shownDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void gpayPageOpensTheFallbackOfIntentLinksAndDropsTheLoaderWhenLoaded() {
        GPayResponseActivity activity = Robolectric.buildActivity(GPayResponseActivity.class).setup().get();
        WebView webView = new WebView(activity);
        ModalWebViewClient client = new ModalWebViewClient(activity, 1);
        assertTrue(client.shouldOverrideUrlLoading(webView, request(
                "intent://pay?pa=m@upi#Intent;scheme=upi;S.browser_fallback_url=https%3A%2F%2Fpay.example%2Fweb;end")));
        assertEquals("https://pay.example/web", shadowOf(webView).getLastLoadedUrl());
        // An intent link with no fallback, and a plain https link, are both expected to be left to
        // the web view, returning false.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("intent://pay#Intent;scheme=upi;end")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://pay.example/next")));

        // The shared progress dialog is shown first; after onPageFinished the test expects its
        // static instance to be cleared.
        ProgressDialog.getInstance(activity).show();
        client.onPageFinished(webView, "https://pay.example/web");
        assertNull(ProgressDialog.instance);
    }

    @Test
    public void phonePePageDropsTheLoaderWhenLoaded() {
        PayUPhonePeActivity activity = Robolectric.buildActivity(PayUPhonePeActivity.class).setup().get();
        ProgressDialog.getInstance(activity).show();
        new ModalWebViewClient(activity, 4).onPageFinished(new WebView(activity), "https://pay.example/phonepe");
        assertNull(ProgressDialog.instance);
    }

    @Test
    public void upiPagesReportEachLoadAndDismissTheirLoaderOnce() {
        PaymentResponseUpiSdkActivity activity = Robolectric.buildActivity(PaymentResponseUpiSdkActivity.class).setup().get();
        WebView webView = new WebView(activity);
        ModalWebViewClient client = new ModalWebViewClient(activity, 5);
        // Mode 5 is expected to find the loader in the activity's n field, so the dialog is placed
        // there before any callback runs.
        Dialog loader = shownDialog(activity);
        activity.n = loader;
        client.onPageStarted(webView, "https://pay.example/collect", null);
        client.onPageFinished(webView, "https://pay.example/collect");
        // The response argument is null; only the request URL is expected to reach the log line.
        client.onReceivedHttpError(webView, request("https://pay.example/missing"), null);
        assertFalse(loader.isShowing());
        assertNull(activity.n);

        // Mode 6 takes a fragment that is never attached. Its o field is given a dialog shown on a
        // separate host activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentResponseUpiSdkFragment fragment = new PaymentResponseUpiSdkFragment();
        ModalWebViewClient fragmentClient = new ModalWebViewClient(fragment, 6);
        fragment.o = shownDialog(host);
        fragmentClient.onPageFinished(webView, "https://pay.example/collect/2");
        assertNull(fragment.o);

        // The four entries under the tag come from both clients in call order: started, finished
        // and HTTP error from mode 5, then finished from mode 6. Entry 1, the first finished, is
        // counted but its text is not checked.
        assertEquals("analytics upiCollect_onPageStarted=https://pay.example/collect", ShadowLog.getLogsForTag("PAYU").get(0).msg);
        assertEquals("analytics upiCollect_onReceivedHttpError=https://pay.example/missing", ShadowLog.getLogsForTag("PAYU").get(2).msg);
        assertEquals("analytics upiCollect_onPageFinished=https://pay.example/collect/2", ShadowLog.getLogsForTag("PAYU").get(3).msg);
        assertEquals(4, ShadowLog.getLogsForTag("PAYU").size());
    }

    @Test
    public void upiFragmentPageTakesTheBackKeyToThePreviousPage() {
        WebView webView = new WebView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Recording a visited page in mode 6 is expected to make the web view focusable in touch
        // mode and to attach a key listener.
        new ModalWebViewClient(new PaymentResponseUpiSdkFragment(), 6).doUpdateVisitedHistory(webView, "https://pay.example/2", false);
        assertTrue(webView.isFocusableInTouchMode());
        // View offers no public getter for its key listener, so the test reaches it through the
        // listener-info holder by reflection.
        Object listeners = ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        shadowOf(webView).setCanGoBack(true);
        // When there is back history, the listener is expected to consume the back key and call
        // goBack once. Without history it returns false, so the key falls through.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void urlLauncherLoadsEveryNavigationInItsOwnWebView() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // In mode 7 the test expects every navigation to load in the activity's c web view, not in
        // the web view passed to the callback, and to be reported as handled.
        activity.c = new WebView(activity);
        ModalWebViewClient client = new ModalWebViewClient(new h(activity), 7);
        assertTrue(client.shouldOverrideUrlLoading(new WebView(activity), request("https://pay.example/a")));
        assertEquals("https://pay.example/a", shadowOf(activity.c).getLastLoadedUrl());
        // The deprecated string overload is checked the same way as the request overload.
        assertTrue(client.shouldOverrideUrlLoading(new WebView(activity), "https://pay.example/b"));
        assertEquals("https://pay.example/b", shadowOf(activity.c).getLastLoadedUrl());
    }
}
