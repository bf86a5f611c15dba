/*
 * Describes one API call for PayUNetworkHandler: its URL, body, method, content type, timeout,
 * extra headers and cookie string, plus the type that the listener gets back to tell answers
 * apart. With the defaults, an unconfigured call is a form-encoded POST with a 30-second timeout.
 */
package com.payu.otpassist.network;

import java.util.HashMap;

/** One API call: where, what and how it is sent, and the type that its answer is routed by. */
public final class PayUNetworkData {
    private String url;
    /**
     * Sent as UTF-8 bytes; the handler skips it when it is null or when the method is GET.
     */
    private String request;
    private String type;
    private String requestType = "POST";
    private String contentType = "application/x-www-form-urlencoded";
    /**
     * In seconds. The handler multiplies it by 1000 and applies the result to the connect and read
     * phases separately, so 30 gives each phase 30000 ms.
     */
    private long timeOut = 30;
    private HashMap<String, String> headers;
    /**
     * Sent as a single Cookie header, and only when it is not empty.
     */
    private String cookiesList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** In seconds. */
    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public String getCookiesList() {
        return cookiesList;
    }

    public void setCookiesList(String cookiesList) {
        this.cookiesList = cookiesList;
    }
}
