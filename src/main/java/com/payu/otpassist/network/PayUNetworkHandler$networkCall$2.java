package com.payu.otpassist.network;

/** The network call's continuation: a call that got no response is reported with status 0. */
public final class PayUNetworkHandler$networkCall$2 {
    public static void a(PayUAsyncTaskResponse response, PayUNetworkData data) {
        response.onPayUAsyncTaskResponse(data.getType(), null, null, 0);
    }
}
