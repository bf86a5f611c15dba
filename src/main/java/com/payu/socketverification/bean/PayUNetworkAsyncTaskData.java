/*
 * Holds the method, body, content type and URL of one HTTP request in plain mutable fields; a
 * caller fills it with the setters, and the network task reads it back with the getters before it
 * connects.
 */
package com.payu.socketverification.bean;

/** One HTTP request of the socket verification. */
public final class PayUNetworkAsyncTaskData {
    private String httpMethod;
    private String postData;
    private String contentType;
    private String url;

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getPostData() {
        return postData;
    }

    /**
     * A null body means the task writes nothing and never turns on output for the connection.
     */
    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
