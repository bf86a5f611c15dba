/*
 * Runs one of several deferred actions picked by the int id given at construction, using four
 * untyped slots that each case casts by position to the types it needs. Ids 0 to 8 each pick an
 * action and any other id runs the default. Cases 0, 1, 3 and 4 hand the slots to a single
 * listener or static call. Case 2 builds the checkout screen, case 5 starts a named Firebase app,
 * and the rest relay WebView client events to the Flutter side over a message channel. The objects
 * in the slots must match the chosen case's casts, or run() throws a ClassCastException.
 */
package androidx.media3.exoplayer.source;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.NetworkCall;
import com.razorpay.RazorpayInitializer$O$$$__o0Oo;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable holder: the id and four slots are final and set only in the constructor, so one
 * instance always runs the same action.
 */
public final class I implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The id comes last, after the four slots that run() reads by position, so the argument order
     * decides which object each case receives.
     */
    public I(Object first, Object second, Object third, Object fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // The id selects which deferred action this runnable carries out.
        switch (id) {
            // Reports to the K listener held in second via t, passing the dispatcher's int field
            // along with the period and data objects.
            case 0:
                {
                    androidx.media3.exoplayer.drm.e dispatcher = (androidx.media3.exoplayer.drm.e) first;
                    F period = (F) third;
                    androidx.media3.exoplayer.rtsp.reader.g data = (androidx.media3.exoplayer.rtsp.reader.g) fourth;
                    ((K) second).t(dispatcher.a, period, data);
                    return;
                }
            case 1:
                // Hands all four slots unchanged to a static method of the network class, with the
                // String in second and the Map in third.
                com.cashfree.pg.network.g.a((com.cashfree.pg.network.g) first, (String) second, (Map) third,
                        (com.cashfree.pg.base.e) fourth);
                return;
            case 2:
                {
                    // Builds the checkout screen from a fetched config: fills the toolbar, adds
                    // views for the payment modes, then sets up NFC when activity.i is set.
                    CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) first;
                    ConfigResponse response = (ConfigResponse) second;
                    ArrayList modeList = (ArrayList) third;
                    ArrayList upiOptions = (ArrayList) fourth;
                    com.cashfree.pg.ui.hidden.checkout.subview.d toolbar = activity.d_2;
                    MerchantInfo merchantInfo = response.getMerchantInfo();
                    OrderDetails orderDetails = response.getOrderDetails();
                    // onLogoReady goes to the image listener for the network load path and is also
                    // called directly below when no logo URL is usable.
                    com.cashfree.pg.ui.hidden.checkout.a onLogoReady = new com.cashfree.pg.ui.hidden.checkout.a(activity, 1);
                    com.cashfree.pg.ui.hidden.checkout.subview.c imageLoadListener =
                            new com.cashfree.pg.ui.hidden.checkout.subview.c(toolbar, onLogoReady, merchantInfo);
                    CFNetworkImageView logoView = toolbar.b;
                    logoView.setImageLoadListener(imageLoadListener);
                    View rootView = toolbar.a_3;
                    // The localized format string takes the merchant name as its only argument.
                    String payMerchantFormat = rootView.getContext().getString(com.cashfree.pg.ui.f.cf_pay_merchant);
                    TextView merchantNameView = toolbar.e_2;
                    merchantNameView.setText(String.format(payMerchantFormat, merchantInfo.getMerchantName()));
                    SpannableStringBuilder amountText = new SpannableStringBuilder();
                    // The USD format is used only when the currency string equals USD exactly; any
                    // other currency uses the rupee format, and the amount is boxed to a Double
                    // for it.
                    amountText.append(String.format("USD".equals(orderDetails.getOrderCurrency())
                            ? rootView.getContext().getString(com.cashfree.pg.ui.f.cf_usd_pay_text_toolbar)
                            : rootView.getContext().getString(com.cashfree.pg.ui.f.cf_rupee_pay_text_toolbar),
                            Double.valueOf(orderDetails.getOrderAmount())));
                    // Shrinks the last two characters of the amount.
                    amountText.setSpan(new RelativeSizeSpan(0.8F), amountText.length() - 2, amountText.length(), 17);
                    toolbar.f.setText(amountText);
                    // When p reports the logo URL as missing, the toolbar falls back to
                    // a(merchantInfo) and onLogoReady is called at once instead of waiting for an
                    // image load.
                    boolean logoMissing = com.payu.custombrowser.util.e.p(merchantInfo.getMerchantLogo());
                    // Counter for the loop in the several-mode branch; the single-mode branch does
                    // not use it.
                    int index = 0;
                    if (!logoMissing) {
                        logoView.loadUrl(merchantInfo.getMerchantLogo(), 0);
                    } else {
                        toolbar.a(merchantInfo);
                        onLogoReady.a();
                    }
                    // With exactly one mode, the config is first checked for options for that
                    // mode, and a view is built and p() is called on it only if the check passes;
                    // several modes are just added in turn.
                    if (modeList.size() == 1) {
                        CFPaymentModes mode = (CFPaymentModes) modeList.get(0);
                        PaymentModes paymentModes = response.getPaymentModes();
                        int ordinal = mode.ordinal();
                        CFErrorResponse errorForNoPaymentMode;
                        // The labeled block leaves errorForNoPaymentMode set to an error only when
                        // a check breaks out of it; every other path reaches the null assignment.
                        // Example: ordinal 4 with an empty EMI list gives the error, while ordinal
                        // 4 with EMI entries, or ordinal 2, gives null.
                        check: {
                            switch (ordinal) {
                                case 1:
                                    // Ordinal 1 fails only if both the config's UPI list and the
                                    // separately passed upiOptions are empty, and a null
                                    // upiOptions counts as empty.
                                    if (paymentModes.getUpi().isEmpty() && (upiOptions == null || upiOptions.isEmpty())) {
                                        errorForNoPaymentMode = CFUtil.getErrorForNoPaymentMode(mode.name());
                                        break check;
                                    }
                                    break;
                                default:
                                    switch (ordinal) {
                                        case 4:
                                            if (paymentModes.getEMI().isEmpty()) {
                                                errorForNoPaymentMode = CFUtil.getErrorForNoPaymentMode(mode.name());
                                                break check;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                            errorForNoPaymentMode = null;
                        }
                        // An unavailable mode is sent to activity.p with the error instead of
                        // having a view built.
                        if (errorForNoPaymentMode != null) {
                            activity.p(errorForNoPaymentMode);
                        } else {
                            com.payu.payuanalytics.analytics.utils.a modeView = activity.j(response,
                                    (CFPaymentModes) modeList.get(0), upiOptions);
                            // j may return null, and then nothing more is done for the mode.
                            if (modeView != null) {
                                modeView.p();
                            }
                        }
                    } else {
                        // Each mode is added in list order and the views j returns are dropped; an
                        // empty list takes this branch and adds nothing.
                        int size = modeList.size();
                        while (index < size) {
                            Object item = modeList.get(index);
                            index++;
                            activity.j(response, (CFPaymentModes) item, upiOptions);
                        }
                    }
                    if (activity.i != null) {
                        // getSystemService with "nfc" gives the NfcManager; a null default adapter
                        // sends control to the NFC_UNAVAILABLE branch.
                        NfcAdapter defaultAdapter = ((NfcManager) activity.getSystemService("nfc")).getDefaultAdapter();
                        if (defaultAdapter != null) {
                            AnalyticsUtil.addEvent(UserEvents.NFC_AVAILABLE);
                            activity.r(defaultAdapter);
                            activity.z = new com.cashfree.pg.ui.hidden.checkout.h(activity);
                            activity.A = new NfcCardReader();
                            // The receiver is built with the activity and adapter, kept in
                            // nfcReceiver, and registered only for adapter state change
                            // broadcasts.
                            IntentFilter filter = new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED");
                            activity.nfcReceiver = new com.baseflow.geolocator.location.n(activity, defaultAdapter);
                            activity.registerReceiver(activity.nfcReceiver,
                                    filter);
                        } else {
                            // Without an adapter, the object in activity.i is told NFC is
                            // unavailable.
                            activity.i.A(com.cashfree.pg.ui.hidden.checkout.subview.payment.f.NFC_UNAVAILABLE);
                        }
                    }
                    return;
                }
            case 3:
                // Starts a network call through the static start method, passing the HTTP client,
                // response callback, request data and String in that order.
                NetworkCall.start((okhttp3.w) first, (PayUAsyncTaskResponse) second,
                        (PayUNetworkData) third, (String) fourth);
                return;
            case 4:
                // Passes the context, application, initializer instance and handler to the static
                // method a unchanged.
                RazorpayInitializer$O$$$__o0Oo.a((Context) first, (Application) second,
                        (RazorpayInitializer$O$$$__o0Oo) third, (Handler) fourth);
                return;
            case 5:
                {
                    // Starts a named Firebase app from the options in second and reports the
                    // outcome to the task source in fourth; no exception escapes, since any
                    // failure is passed to result.a.
                    io.flutter.plugins.firebase.core.d core = (io.flutter.plugins.firebase.core.d) first;
                    io.flutter.plugins.firebase.core.l options = (io.flutter.plugins.firebase.core.l) second;
                    String name = (String) third;
                    com.google.android.gms.tasks.h result = (com.google.android.gms.tasks.h) fourth;
                    HashMap entries = io.flutter.plugins.firebase.core.d.c;
                    try {
                        // u.e checks the API key and then the application id with the given
                        // messages, and a failed check throws into the catch below.
                        String apiKey = options.a;
                        com.google.android.gms.common.internal.u.e(apiKey, "ApiKey must be set.");
                        String applicationId = options.b;
                        com.google.android.gms.common.internal.u.e(applicationId, "ApplicationId must be set.");
                        com.google.firebase.j firebaseOptions = new com.google.firebase.j(applicationId, apiKey,
                                options.f, options.i, options.c, options.g, options.d);
                        // Looper.prepare throws when the thread already has a Looper; that
                        // exception is ignored so setup goes on either way.
                        try {
                            Looper.prepare();
                        } catch (Exception ignored) {}
                        // options.e, when present, is stored in the shared static map c under the
                        // app name; a null value leaves any earlier entry for that name in place.
                        String value = options.e;
                        if (value != null) {
                            io.flutter.plugins.firebase.core.d.c.put(name, value);
                        }
                        // The app is created under the given name, and a new task source is handed
                        // with it to work run on the plugin's cached thread pool.
                        com.google.firebase.h app = com.google.firebase.h.k(core.a, firebaseOptions, name);
                        com.google.android.gms.tasks.h completion = new com.google.android.gms.tasks.h();
                        FlutterFirebasePlugin.cachedThreadPool.execute(new io.flutter.plugins.firebase.core.c(core, app,
                                completion));
                        // The value obtained from the completion task is cast and set as the
                        // result via result.b; an exception on this path goes to result.a instead.
                        result.b((io.flutter.plugins.firebase.core.m) com.google.android.gms.common.wrappers.a.d(completion.a));
                    } catch (Exception error) {
                        result.a(error);
                    }
                    return;
                }
            case 6:
                {
                    // Relays a form resubmission event to the Flutter side: the client, view and
                    // both messages go as a four-item list on the onFormResubmission channel,
                    // using the messenger and codec held by the api's registrar.
                    io.flutter.plugins.webviewflutter.d0 client = (io.flutter.plugins.webviewflutter.d0) first;
                    WebView view = (WebView) second;
                    Message message = (Message) third;
                    Message otherMessage = (Message) fourth;
                    io.flutter.plugins.webviewflutter.O api = client.a;
                    Object[] args = new Object[] {client, view, message, otherMessage};
                    // The reply from the channel is passed to this callback through the L wrapper
                    // created below.
                    io.flutter.plugins.inapppurchase.a callback = new io.flutter.plugins.inapppurchase.a(6);
                    androidx.core.provider.c registrar = api.a;
                    io.flutter.plugin.common.f messenger = (io.flutter.plugin.common.f) registrar.b_2;
                    io.flutter.plugin.common.n codec = registrar.e();
                    new com.payu.india.Model.e0(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null)
                            .q(kotlin.collections.ArraysKt.asList(args), new io.flutter.plugins.webviewflutter.L(12, callback));
                    return;
                }
            case 7:
                {
                    // Same relay as case 6 for SSL errors: the handler and SslError go third and
                    // fourth on the onReceivedSslError channel, and the reply is wrapped in L with
                    // 13 instead of 12.
                    io.flutter.plugins.webviewflutter.d0 client = (io.flutter.plugins.webviewflutter.d0) first;
                    WebView view = (WebView) second;
                    SslErrorHandler handler = (SslErrorHandler) third;
                    SslError error = (SslError) fourth;
                    io.flutter.plugins.webviewflutter.O api = client.a;
                    Object[] args = new Object[] {client, view, handler, error};
                    io.flutter.plugins.inapppurchase.a callback = new io.flutter.plugins.inapppurchase.a(6);
                    androidx.core.provider.c registrar = api.a;
                    io.flutter.plugin.common.f messenger = (io.flutter.plugin.common.f) registrar.b_2;
                    io.flutter.plugin.common.n codec = registrar.e();
                    new com.payu.india.Model.e0(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null)
                            .q(kotlin.collections.ArraysKt.asList(args), new io.flutter.plugins.webviewflutter.L(13, callback));
                    return;
                }
            case 8:
                {
                    // Same relay for request errors on the onReceivedRequestError channel, with
                    // the reply wrapped in G rather than L.
                    io.flutter.plugins.webviewflutter.d0 client = (io.flutter.plugins.webviewflutter.d0) first;
                    WebView view = (WebView) second;
                    WebResourceRequest request = (WebResourceRequest) third;
                    WebResourceError error = (WebResourceError) fourth;
                    io.flutter.plugins.webviewflutter.O api = client.a;
                    Object[] args = new Object[] {client, view, request, error};
                    io.flutter.plugins.inapppurchase.a callback = new io.flutter.plugins.inapppurchase.a(6);
                    androidx.core.provider.c registrar = api.a;
                    io.flutter.plugin.common.f messenger = (io.flutter.plugin.common.f) registrar.b_2;
                    io.flutter.plugin.common.n codec = registrar.e();
                    new com.payu.india.Model.e0(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null)
                            .q(kotlin.collections.ArraysKt.asList(args), new io.flutter.plugins.webviewflutter.G(callback, 17));
                    return;
                }
            // Any id outside 0 to 8 ends up here and relays an HTTP error response on the
            // onReceivedHttpError channel, so its slots must hold a client, view, request and
            // response.
            default:
                {
                    io.flutter.plugins.webviewflutter.d0 client = (io.flutter.plugins.webviewflutter.d0) first;
                    WebView view = (WebView) second;
                    WebResourceRequest request = (WebResourceRequest) third;
                    WebResourceResponse response = (WebResourceResponse) fourth;
                    io.flutter.plugins.webviewflutter.O api = client.a;
                    Object[] args = new Object[] {client, view, request, response};
                    io.flutter.plugins.inapppurchase.a callback = new io.flutter.plugins.inapppurchase.a(6);
                    androidx.core.provider.c registrar = api.a;
                    io.flutter.plugin.common.f messenger = (io.flutter.plugin.common.f) registrar.b_2;
                    io.flutter.plugin.common.n codec = registrar.e();
                    new com.payu.india.Model.e0(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null)
                            .q(kotlin.collections.ArraysKt.asList(args), new io.flutter.plugins.webviewflutter.L(2, callback));
                    return;
                }
        }
    }
}
