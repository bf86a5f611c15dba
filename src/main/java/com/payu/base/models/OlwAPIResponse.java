/*
 * Holds a wallet API answer. The constructor sets both values once and the getters read them back;
 * either value may be null.
 */
package com.payu.base.models;

/** A wallet API's answer: its code and message. */
public class OlwAPIResponse {
    private final Integer responseCode;
    private final String responseMessage;

    public OlwAPIResponse(Integer responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
