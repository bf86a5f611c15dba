package com.payu.socketverification.socket;

import android.app.Activity;
import android.os.Handler;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.socketclient.client.SocketClientEmitter;
import com.payu.socketverification.util.VerificationParams;

/**
 * Verifies a UPI payment over the socket (emitter), with a timeout (verifierTask on
 * timeoutHandler) and an HTTP poll (pollingTask on handler) as fall-backs; its events go to logger.
 */
public class SocketVerifier {
    public final Activity activity;
    public final VerificationParams params;
    public final String sessionId;
    public final String referenceId;
    public SocketClientEmitter emitter;
    public PayUAnalytics logger;
    public Handler timeoutHandler;
    public Runnable verifierTask;
    public Handler handler;
    public Runnable pollingTask;

    public SocketVerifier(Activity activity, VerificationParams params, String sessionId, String referenceId) {
        this.activity = activity;
        this.params = params;
        this.sessionId = sessionId;
        this.referenceId = referenceId;
    }
}
