// Stand-in for the checkout SDK's error model.
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
