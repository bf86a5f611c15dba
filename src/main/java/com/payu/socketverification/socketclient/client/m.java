package com.payu.socketverification.socketclient.client;

/**
 * The acknowledgement callback of an emitted event.
 */
public interface m {
}
