package app.status;

import android.webkit.JavascriptInterface;

/**
 * The payment page's state that goes with a redirect outcome (app.error.TypedValue): the user
 * mapping and flow of a pay-page payment and the SDK context, which the page reads as its
 * "PayPageContext" JavaScript object.
 */
public class StatusType {
    private String mappingPayload;
    private String flowId;
    private String contextValue;

    @JavascriptInterface
    public String getMappingPayload() {
        return mappingPayload;
    }

    public void setMappingPayload(String mappingPayload) {
        this.mappingPayload = mappingPayload;
    }

    @JavascriptInterface
    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    @JavascriptInterface
    public String getContextValue() {
        return contextValue;
    }

    public void setContextValue(String contextValue) {
        this.contextValue = contextValue;
    }
}
