/*
 * Reacts to each state pushed to the payment activity and turns it into the screen's next step. A
 * ValueHolder carries an API response. A KeyValuePair is a URI plus a target package to open in
 * another app. NoneValue posts a non-cancelled "OK" result to the view model. A TypedValue is a
 * URL to show in an in-app WebViewFragment. TextValue and LabelValue finish the activity with an
 * error code. A ResultWrapper finishes the activity with its transaction result. Analytics events
 * are best effort, and the activity's deeplinkLaunched flag is the shared state that stops a
 * second app launch.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import kotlin.text.StringsKt;
import app.dispatch.EventManager;
import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeSdk;

import app.error.KeyValuePair;
import app.error.LabelValue;
import app.error.NoneValue;
import app.error.BaseHolder;
import app.error.ResultWrapper;
import app.error.TextValue;
import app.error.TypedValue;
import app.error.ValueHolder;

import app.status.StatusType;

import app.analytics.AnalyticsEvent;

import app.viewmodel.PgPaymentViewModel;

import app.callbacks.WebViewFragment;

import com.valdano.intent.sdk.IdResources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;

import com.payu.crashlogger.f;

import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The activity is the only thing this observer drives. Every exit calls its finishWithResult,
 * starts its result launcher, or swaps its fragment.
 */
public final class B2bPgResultObserver implements Observer {
    public final B2bPgActivity activity;
    /**
     * Only forwarded to the launched app as the show_loader_on_launch extra.
     */
    public final boolean showLoaderOnLaunch;

    public B2bPgResultObserver(B2bPgActivity activity, boolean showLoaderOnLaunch) {
        this.activity = activity;
        this.showLoaderOnLaunch = showLoaderOnLaunch;
    }

    @Override
    public final void onChanged(Object data) {
        // The catch at the bottom rethrows every throwable unchanged, so this try adds no handling
        // of its own.
        try {
            // Stays false unless the TypedValue branch passes every URL check.
            boolean isValidUrl = false;
            // Any state that is not a BaseHolder throws ClassCastException here. A null state
            // matches neither branch below, so nothing happens.
            BaseHolder state = (BaseHolder) data;
            B2bPgActivity b2bPgActivity = this.activity;
            String errorResult = null;
            if (state instanceof ValueHolder) {
                f response = ((ValueHolder) state).value;
                com.google.android.gms.common.wrappers.a.log("PgActivity", "handling api response: " + response, null);
                // This is the code used for a TextValue. A LabelValue replaces it with the
                // parse-error code before the shared error exit.
                String errorCode = "ERROR_B2B_API_RETURNED_ERROR";
                if (!(response instanceof TextValue)) {
                    if (!(response instanceof LabelValue)) {
                        if (response instanceof KeyValuePair) {
                            KeyValuePair intentResponse = (KeyValuePair) response;
                            Uri uri = Uri.parse(intentResponse.key);
                            String targetPackage = intentResponse.value;
                            // isBlank treats empty and whitespace-only names alike, so " " counts
                            // as a missing package.
                            if (StringsKt.isBlank(targetPackage)) {
                                PgPaymentViewModel.reportIntentFailure(uri != null ? uri.toString() : null, targetPackage, "TARGET_APP_PACKAGE_NAME_NULL");
                                com.google.android.gms.common.wrappers.a.log("PgActivity", "Target app package name is null", null);
                                Intent intent = new Intent();
                                intent.putExtra("key_error_code", "ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL");
                                b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, intent);
                            } else if (b2bPgActivity.deeplinkLaunched) {
                                com.google.android.gms.common.wrappers.a.log("PgActivity", "app intent was already launched", null);
                                return;
                            }
                            Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
                            launchIntent.setPackage(targetPackage);
                            launchIntent.putExtra("show_loader_on_launch", this.showLoaderOnLaunch);
                            // This is checked before resolving, so an activity that is already
                            // closing neither launches the app nor reports a failure.
                            if (b2bPgActivity.isFinishing()) {
                                com.google.android.gms.common.wrappers.a.log("PgActivity", "activity is finishing, cannot launch intent", null);
                                return;
                            }
                            // resolveActivity gives null when nothing in the target package
                            // handles ACTION_VIEW for this URI. That case is reported as
                            // app-not-found and ends cancelled.
                            if (launchIntent.resolveActivity(b2bPgActivity.getPackageManager()) == null) {
                                com.google.android.gms.common.wrappers.a.log("PgActivity", targetPackage + " cannot resolve intent", null);
                                PgPaymentViewModel.reportIntentFailure(uri != null ? uri.toString() : null, targetPackage, "INTENT_RESOLVE_ACTIVITY_NULL");
                                Intent notFoundIntent = new Intent();
                                notFoundIntent.putExtra("key_error_code", "ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME");
                                b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, notFoundIntent);
                                return;
                            }
                            String intentUri = uri != null ? uri.toString() : null;
                            Context context = ObjectFactory.context;
                            // ObjectFactory.context may be null. The merchant id then becomes ""
                            // rather than null.
                            String packageName = context != null ? context.getPackageName() : null;
                            Pair intentUriPair = new Pair("intentUri", intentUri);
                            Pair packagePair = new Pair("targetPackageName", targetPackage);
                            if (packageName == null) {
                                packageName = "";
                            }
                            // mapOf keeps insertion order, so the event gets intentUri,
                            // targetPackageName and merchantAppId in that order.
                            Map attributes = MapsKt.mapOf(intentUriPair, packagePair, new Pair("merchantAppId", packageName));
                            try {
                                // Any Exception from getting the event manager, building the event
                                // or saving it is ignored, so analytics cannot stop the launch.
                                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                                AnalyticsEvent event = eventManager.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS");
                                for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                                    String key = (String) entry.getKey();
                                    // put takes the value first and the key second.
                                    event.put(entry.getValue(), key);
                                }
                                eventManager.saveEvent(event);
                            } catch (Exception ignored) {
                            }
                            com.google.android.gms.common.wrappers.a.log("PgActivity", "starting app ".concat(targetPackage), null);
                            // The flag is set only after launch returns. If launch throws, the
                            // flag stays false and a later response may try again.
                            b2bPgActivity.getResultLauncher().launch(launchIntent);
                            b2bPgActivity.deeplinkLaunched = true;
                            return;
                        }
                        // NoneValue is a singleton, so equals picks it out, and the TypedValue
                        // check comes after it.
                        if (response.equals(NoneValue.INSTANCE)) {
                            PgPaymentViewModel collectViewModel = b2bPgActivity.pgViewModel;
                            try {
                                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                                eventManager.saveEvent(eventManager.createEvent("B2B_PG_HANDLE_COLLECT"));
                            } catch (Exception ignored) {
                            }
                            // cancelled is FALSE, so when this wrapper reaches the ResultWrapper
                            // branch it finishes with RESULT_OK and key_txn_result "OK".
                            collectViewModel.resultLiveData.setValue(new ResultWrapper("OK", Boolean.FALSE));
                            return;
                        }
                        if (response instanceof TypedValue) {
                            TypedValue webViewResponse = (TypedValue) response;
                            String url = webViewResponse.name;
                            StatusType payPageContext = webViewResponse.status;
                            // This builds the same best-effort analytics as the app-launch branch,
                            // but with only the URL and the merchant id.
                            Context context = ObjectFactory.context;
                            String packageName = context != null ? context.getPackageName() : null;
                            Pair urlPair = new Pair("url", url);
                            if (packageName == null) {
                                packageName = "";
                            }
                            Map attributes = MapsKt.mapOf(urlPair, new Pair("merchantAppId", packageName));
                            try {
                                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                                AnalyticsEvent event = eventManager.createEvent("B2B_PG_WEBVIEW_OPENING_STARTED");
                                for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                                    String key = (String) entry.getKey();
                                    event.put(entry.getValue(), key);
                                }
                                eventManager.saveEvent(event);
                            } catch (Exception ignored) {
                            }
                            // Only https URLs on a valdano.com subdomain that do not mention "javascript" may open in the web view.
                            if (!StringsKt.isBlank(url)) {
                                if (url.length() == 0) {
                                    isValidUrl = false;
                                } else {
                                    Locale locale = Locale.ROOT;
                                    // Locale.ROOT keeps lowercasing independent of the device
                                    // language, where a Turkish locale would map "I" to a dotless
                                    // i.
                                    String lowerCase = url.toLowerCase(locale);
                                    if (StringsKt.startsWith(lowerCase, "https://", false)) {
                                        // A malformed URL makes this constructor throw, and fails
                                        // the check like any other URL.
                                        try {
                                            // Only the host is matched. The leading dot rejects
                                            // the bare domain and any host that merely ends in the
                                            // same letters without a dot before them.
                                            if (new URL(url).getHost().endsWith(".valdano.com")) {
                                                // A "javascript" anywhere in the URL rejects it,
                                                // whatever its case, including in the path or query.
                                                if (!StringsKt.contains(url.toLowerCase(locale), "javascript", false)) {
                                                    isValidUrl = true;
                                                }
                                            }
                                        } catch (java.net.MalformedURLException malformed) {
                                        }
                                    }
                                }
                            }
                            if (isValidUrl) {
                                com.google.android.gms.common.wrappers.a.log("PgActivity", "opening in wv", null);
                                ((ProgressBar) b2bPgActivity.findViewById(IdResources.progressBar)).setVisibility(View.GONE);
                                // Stores the status in ObjectFactory's cache under
                                // "payPageContext" before the fragment is created.
                                ObjectFactory.setCached(payPageContext, "payPageContext");
                                androidx.fragment.app.FragmentTransaction transaction = b2bPgActivity.getSupportFragmentManager().beginTransaction();
                                int id = ((FragmentContainerView) b2bPgActivity.findViewById(IdResources.fragment_container_core_view)).getId();
                                Fragment fragment = new WebViewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("URL", url);
                                // The fragment receives both the URL and the activity's
                                // objectFactory through its arguments.
                                bundle.putParcelable("data_factory", b2bPgActivity.objectFactory);
                                fragment.setArguments(bundle);
                                // replace removes whatever fragment already sits in the container,
                                // so a repeated URL response swaps the web view instead of
                                // stacking a second one.
                                transaction.replace(id, fragment, null);
                                // commit only schedules the transaction, and it throws
                                // IllegalStateException if the activity has already saved its
                                // state.
                                transaction.commit();
                                return;
                            }
                            // A rejected URL is returned to the caller as the error result next to
                            // the unsupported-URL code.
                            Intent unsupportedUrlIntent = new Intent();
                            unsupportedUrlIntent.putExtra("key_error_code", "ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR");
                            unsupportedUrlIntent.putExtra("key_error_result", url);
                            b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, unsupportedUrlIntent);
                            return;
                        }
                        // Any other response type is ignored, and the activity stays as it is.
                        return;
                    }
                    // A LabelValue reports its label under the parse-error code. A TextValue keeps
                    // the default API-error code.
                    errorResult = ((LabelValue) response).label;
                    errorCode = "ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE";
                } else {
                    errorResult = ((TextValue) response).text;
                }
                Intent errorIntent = new Intent();
                errorIntent.putExtra("key_error_code", errorCode);
                // A null error text leaves key_error_result out, so the caller only receives the
                // code.
                if (errorResult != null) {
                    errorIntent.putExtra("key_error_result", errorResult);
                }
                b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, errorIntent);
                return;
            }
            if (state instanceof ResultWrapper) {
                ResultWrapper resultWrapper = (ResultWrapper) state;
                String txnResult = resultWrapper.result;
                // A null cancelled makes the equals call below throw NullPointerException, which
                // the catch rethrows.
                Boolean cancelled = resultWrapper.cancelled;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("key_txn_result", txnResult);
                com.google.android.gms.common.wrappers.a.log("PgActivity", "exiting, was cancelled = " + cancelled + ", key_txn_result = " + txnResult, null);
                // Boolean.TRUE finishes with RESULT_CANCELED. Anything else finishes with
                // RESULT_OK. key_txn_result is attached in both cases.
                if (cancelled.equals(Boolean.TRUE)) {
                    b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, resultIntent);
                } else {
                    b2bPgActivity.finishWithResult(Activity.RESULT_OK, resultIntent);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws by itself. The throw keyword here only tells the compiler
            // the method ends at this point.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable leaves as
        // it is, checked or not.
        throw (T) thrown;
    }
}
