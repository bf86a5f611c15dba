/*
 * Unit tests for small value types: parameter maps built into JSON, payload fields keyed by
 * variant, the environment switch tables, and the back-press item tree.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.bridge.AmountPayloadField;
import app.bridge.StringPayloadField;
import app.param.MerchantParam;
import app.param.OrderParam;
import app.sdk.EnvironmentSwitchMap;
import app.sdk.EnvironmentSwitchMapHolder;
import app.state.ItemGroup;

import com.valdano.intent.sdk.api.models.a;

import org.json.JSONObject;
import org.junit.Test;

public class CoreValuesTest {

    @Test
    public void paramsAreBuiltIntoOneJsonObjectAndReadBackByKey() throws Exception {
        MerchantParam merchant = new MerchantParam();
        // put takes the value first and the key second, and a JSON object value stays nested in
        // the built output.
        merchant.put(new JSONObject("{\"type\":\"UPI_INTENT\"}"), "paymentMode");
        merchant.put("ctx", "sdkContext");
        // A null value is accepted, and reading its key back gives null.
        merchant.put(null, "deviceContext");

        // build returns the parameters as one JSON string, which is parsed here to check each key.
        JSONObject body = new JSONObject(merchant.build());

        assertEquals("UPI_INTENT", body.getJSONObject("paymentMode").getString("type"));
        assertEquals("ctx", body.getString("sdkContext"));
        assertNull(merchant.getParam("deviceContext"));
        // A fresh parameter object answers null for a key that was never set.
        assertNull(new OrderParam().getParam("redirectUrl"));
    }

    @Test
    public void payloadFieldsNameTheirKeyByVariant() {
        // The second constructor argument picks the key name: variants 0 to 4 each have their own
        // key.
        assertEquals("merchantAppId", new StringPayloadField("a", 0).key);
        assertEquals("merchantAppVersion", new StringPayloadField("a", 1).key);
        assertEquals("merchantId", new StringPayloadField("a", 2).key);
        assertEquals("sdkFlowId", new StringPayloadField("a", 3).key);
        assertEquals("subEntityId", new StringPayloadField("a", 4).key);
        // A variant outside 0 to 4, such as 9, falls back to the same key as variant 0.
        assertEquals("merchantAppId", new StringPayloadField("a", 9).key);
        AmountPayloadField amount = new AmountPayloadField(100L);
        assertEquals("requiredAmountInPaise", amount.key);
        assertEquals(100L, amount.getValue());
    }

    @Test
    public void environmentTablesNumberTheEnvironments() {
        int[] first = EnvironmentSwitchMap.$SwitchMap$com$phonepe$intent$sdk$api$models$a;
        int[] second = EnvironmentSwitchMapHolder.$SwitchMap$com$phonepe$intent$sdk$api$models$a;
        // RELEASE has no entry in the first table and reads the default 0, while in the second
        // table it is numbered 1.
        assertEquals(0, first[a.RELEASE.ordinal()]);
        assertEquals(3, first[a.STAGE_SIMULATOR.ordinal()]);
        assertEquals(1, second[a.RELEASE.ordinal()]);
        assertEquals(2, second[a.SANDBOX.ordinal()]);
    }

    @Test
    public void backPressTreeHasNoEnabledChild() {
        ItemGroup root = new ItemGroup();
        // An empty group has no enabled child, and a default child that has children of its own
        // still does not count as enabled.
        assertFalse(root.hasEnabledChild());
        ItemGroup child = new ItemGroup();
        child.children.add(new ItemGroup());
        root.children.add(child);
        assertFalse(root.hasEnabledChild());
    }
}
