package com.payu.otpassist.network;

/**
 * Receives an API call's answer on the main thread: the request's type, the response body (null
 * when nothing was read) and the HTTP status, 0 when the call failed or timed out.
 */
public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String type, String response, okhttp3.l responseInfo, int statusCode);
}
