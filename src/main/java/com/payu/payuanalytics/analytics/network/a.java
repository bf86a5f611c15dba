package com.payu.payuanalytics.analytics.network;

import com.payu.otpassist.CheckTxnStatusForegroundService;
import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import android.net.NetworkCapabilities;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

/**
 * A tag class. Built with an object, it holds it in target (a network service, a content info); p
 * names a network's kinds of connection.
 * Tag 14: counts a latch down once a task (a cloud message's acknowledgement) is complete.
 * Tag 23: the transaction-status poll's listener. A pending or unreadable answer waits for the
 * next tick; a final one (success or failure) stops the poll and the service, goes to the host
 * app and ends the session. Also a builder of RTSP headers (c): l(lines) adds "Name: value" lines;
 * the three-argument form starts with the User-Agent, the Session (when there is one) and the CSeq
 * of a message.
 */
public final class a implements PayUAsyncTaskResponse, com.google.android.gms.tasks.c {
    public final int kind;
    public final List<String[]> c = new ArrayList<>();
    private final CountDownLatch latch;
    public final Object target;

    public a(int kind) {
        this(null, kind);
    }

    public a(CountDownLatch latch, int kind) {
        this.kind = kind;
        this.latch = latch;
        this.target = null;
    }

    public a(Object target) {
        this.kind = -1;
        this.latch = null;
        this.target = target;
    }

    /** The kinds of connection a network offers ("wifi", "mobile", ...), or "none" without a network. */
    public static Object p(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }

    @Override
    public void o(com.google.android.gms.tasks.Task task) {
        latch.countDown();
    }

    public a(Object userAgent, String sessionId, int cSeq) {
        this(0);
        c.add(new String[] {"User-Agent", String.valueOf(userAgent)});
        if (sessionId != null) {
            c.add(new String[] {"Session", sessionId});
        }
        c.add(new String[] {"CSeq", String.valueOf(cSeq)});
    }

    public void l(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new IllegalArgumentException(line);
            }
            c.add(new String[] {line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
        }
    }

    @Override
    public void onPayUAsyncTaskResponse(String type, String response, okhttp3.l responseInfo, int statusCode) {
        String status;
        try {
            status = response == null ? "" : new JSONObject(response).optString("status");
        } catch (JSONException e) {
            return;
        }
        boolean success = "success".equalsIgnoreCase(status);
        if (!success && !"failure".equalsIgnoreCase(status)) {
            return;
        }
        Timer timer = TxnStatusController.timer;
        if (timer != null) {
            timer.cancel();
            TxnStatusController.timer = null;
        }
        PayUOtpAssistCallback callback = com.google.android.gms.common.wrappers.a.otpAssistCallback;
        if (callback != null) {
            if (success) {
                callback.onPaymentSuccess(null, response);
            } else {
                callback.onPaymentFailure(null, response);
            }
        }
        OtpAssistViewModel viewModel = TxnStatusController.viewModel;
        if (viewModel != null) {
            CheckTxnStatusForegroundService.send(viewModel.app, "com.payu.otpassist.STOP_SERVICE");
            viewModel.resetSession();
        }
    }
}
