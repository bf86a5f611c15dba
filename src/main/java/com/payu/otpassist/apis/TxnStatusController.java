/*
 * Prepares the signed transaction-status request that TxnStatusPollTask sends. startStatusCheck
 * resets the shared counters, parses key and txnid from the config's post data and builds the JSON
 * body. It then asks the host's callback for a hash over that body and a date string.
 * onHashGenerated stores the returned hash or aborts. The poll task reads these static fields on
 * every tick, and abort cancels the shared timer and posts an error at most once per timer.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.n;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Timer;

import kotlin.text.StringsKt;

/**
 * Static fields hold one status check at a time; a new check overwrites the previous one's key,
 * body and date, and starts with its counters at zero and no hash.
 */
public final class TxnStatusController implements PayUHashGenerationListener {
    public static OtpAssistViewModel viewModel;
    /**
     * pollCount counts timer ticks and hashRetryCount counts ticks spent waiting for a hash;
     * startStatusCheck resets both to zero.
     */
    public static int hashRetryCount;
    public static int pollCount;
    public static String hash;
    public static String merchantKey;
    /**
     * Kept so the poll sends the exact date string that was hashed. It changes each time
     * requestHash runs.
     */
    public static String dateHeader;
    public static String requestBody;
    public static final TxnStatusController INSTANCE = new TxnStatusController();
    /**
     * Created at class load, so the service's first START cancels this initial timer before
     * storing its own.
     */
    public static Timer timer = new Timer();

    public static synchronized void abort(final int errorCode, final String errorMessage) {
        OtpAssistViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
            currentViewModel.postOnMainThread("");
        }
        Timer currentTimer = timer;
        // The timer is nulled after cancel, so the error is posted to the main thread at most once
        // per timer, even if abort runs again on another thread.
        if (currentTimer != null) {
            currentTimer.cancel();
            timer = null;
            new Handler(Looper.getMainLooper()).post(new n(errorCode, errorMessage));
        }
        currentViewModel = viewModel;
        if (currentViewModel != null) {
            // Logged on every call, even when the timer was already gone and no error was posted.
            currentViewModel.logAnalyticsEvent("otp_assist_event", "error");
        }
    }

    public final void startStatusCheck() {
        pollCount = 0;
        hashRetryCount = 0;
        hash = null;
        PayUOtpAssistConfig config = com.google.android.gms.common.wrappers.a.otpAssistConfig;
        String postData;
        // A missing config or post data gives an empty string, which yields no tokens, an empty
        // merchant key and an empty txnid in the body.
        if (config == null || (postData = config.getPostData()) == null) {
            postData = "";
        }
        HashMap map = new HashMap<>();
        StringTokenizer stringTokenizer = new StringTokenizer(postData, "&");
        while (stringTokenizer.hasMoreTokens()) {
            // Example: "key=abc&txnid=T1" maps key to abc and txnid to T1. A token without "="
            // maps to an empty value, and a repeated name keeps its last value.
            String[] pair = (String[]) StringsKt.split(stringTokenizer.nextToken(), new String[]{"="}, false, 0).toArray(new String[0]);
            if (pair.length != 0 && pair[0] != null) {
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        merchantKey = map.containsKey("key") ? String.valueOf(map.get("key")) : "";
        // With txnid T1, the body is {"txnId":["T1"]}.
        requestBody = "{\"txnId\":[\"" + (map.containsKey("txnid") ? String.valueOf(map.get("txnid")) : "") + "\"]}";
        requestHash(requestBody);
    }

    public final void requestHash(String request) {
        String body = request == null ? "" : request;
        HashMap<String, String> map = new HashMap<>();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // Shift back by 330 minutes (5h30) and format at +05:30, which gives the GMT time on any
        // device, with English day and month names
        calendar.add(Calendar.MINUTE, -330);
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        dateHeader = format.format(time);
        // The hashed string is body|date|, and the poll later sends this same dateHeader as its
        // date header next to the hash.
        map.put("hashString", body + "|" + dateHeader + "|");
        map.put("hashName", "check_secure_txn_status");
        PayUOtpAssistCallback payUOtpAssistCallback = com.google.android.gms.common.wrappers.a.otpAssistCallback;
        if (payUOtpAssistCallback != null) {
            // Without a stored callback, no hash is requested and hash stays null. The poll task
            // then aborts with 1001 after its retry ticks.
            payUOtpAssistCallback.generateHash(map, this);
        }
    }

    @Override
    public final void onHashGenerated(HashMap hashes) {
        // Looked up under the same name that was sent as hashName.
        String generatedHash = (String) hashes.get("check_secure_txn_status");
        if (generatedHash != null && generatedHash.length() != 0) {
            // The hash is only stored here; the next timer tick picks it up and sends the request.
            hash = generatedHash;
            return;
        }
        abort(1001, "Hash is null or empty, please verify.");
    }
}
