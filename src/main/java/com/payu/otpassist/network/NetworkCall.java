package com.payu.otpassist.network;

/**
 * The network call's continuation: a call that got no response is reported with status 0; a call
 * started on a worker is handed to the network handler, which answers the listener on the main
 * thread.
 */
public final class NetworkCall {
    public static void reportNoResponse(PayUAsyncTaskResponse response, PayUNetworkData data) {
        response.onPayUAsyncTaskResponse(data.getType(), null, null, 0);
    }

    public static void start(okhttp3.w client, PayUAsyncTaskResponse listener, PayUNetworkData data, String name) {
        new PayUNetworkHandler().executeApi(data, listener);
    }
}
