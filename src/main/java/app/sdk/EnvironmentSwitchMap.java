/*
 * Maps each environment constant's ordinal to a small case number for switch statements: SANDBOX
 * to 1, STAGE to 2, STAGE_SIMULATOR to 3, and 0 for every other constant.
 */
package app.sdk;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$phonepe$intent$sdk$api$models$a = new int[com.valdano.intent.sdk.api.models.a.values().length];

    static {
        // Each entry has its own guard, so a constant absent from the enum at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$phonepe$intent$sdk$api$models$a[com.valdano.intent.sdk.api.models.a.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$phonepe$intent$sdk$api$models$a[com.valdano.intent.sdk.api.models.a.STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$phonepe$intent$sdk$api$models$a[com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
