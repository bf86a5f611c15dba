package com.payu.otpassist.models;

/** The SDK-less flow's data from the initiate response, handed to the host through the view model. */
public final class NativeFlowData {
    public String content;
}
