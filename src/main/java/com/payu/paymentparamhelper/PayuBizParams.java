package com.payu.paymentparamhelper;

/** The checkout's request parameters: the device details. */
public class PayuBizParams {
    private String deviceDetails;

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
