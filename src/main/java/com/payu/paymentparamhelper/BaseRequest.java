package com.payu.paymentparamhelper;

/**
 * Base of the request models that build their own JSON body.
 */
public abstract class BaseRequest {
}
