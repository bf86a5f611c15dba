/*
 * The same kind of ordinal-to-case table, covering RELEASE 1, SANDBOX 2, STAGE 3 and
 * STAGE_SIMULATOR 4. It has no guards, so a missing constant fails class initialization.
 */
package app.sdk;

public abstract class EnvironmentSwitchMapHolder {
    public static final int[] $SwitchMap$com$phonepe$intent$sdk$api$models$a;

    static {
        int[] is = new int[com.valdano.intent.sdk.api.models.a.values().length];
        is[com.valdano.intent.sdk.api.models.a.RELEASE.ordinal()] = 1;
        is[com.valdano.intent.sdk.api.models.a.SANDBOX.ordinal()] = 2;
        is[com.valdano.intent.sdk.api.models.a.STAGE.ordinal()] = 3;
        is[com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR.ordinal()] = 4;
        $SwitchMap$com$phonepe$intent$sdk$api$models$a = is;
    }
}
