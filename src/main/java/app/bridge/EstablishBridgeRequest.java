/*
 * Request named establishBridge that sends no fields, so toJson returns {}.
 */
package app.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EstablishBridgeRequest extends BridgeRequest {

    /**
     * Shared instance; a new one built with the same name behaves identically.
     */
    public static final EstablishBridgeRequest ESTABLISH_BRIDGE = new EstablishBridgeRequest("establishBridge");

    public EstablishBridgeRequest(String requestName) {
        super(requestName);
    }

    @Override
    public final List getFields() {
        return CollectionsKt.emptyList();
    }
}
