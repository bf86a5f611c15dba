/*
 * Builds the getUserMappingId bridge request; each getFields call rebuilds the shared payload from
 * the stored ObjectFactory, so toJson reflects the current configuration.
 */
package app.bridge;

import java.util.List;

import app.dispatch.ObjectFactory;

public final class UserMappingRequest extends BridgeRequest {

    public final ObjectFactory sdk;

    public UserMappingRequest(ObjectFactory objectFactory) {
        super("getUserMappingId");
        sdk = objectFactory;
    }

    /**
     * Sends only the five common fields built by buildPayloads.
     */
    @Override
    public final List getFields() {
        return BridgeRequest.buildPayloads(sdk);
    }
}
