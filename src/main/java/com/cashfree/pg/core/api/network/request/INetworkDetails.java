package com.cashfree.pg.core.api.network.request;

/**
 * The host app's view of the device's network.
 */
public interface INetworkDetails {
    boolean isNetworkConnected();
}
