// Stand-in for the otp_pin_field Flutter plug-in (a library the engine loads): the activity it is
// attached to and the Flutter result that waits for the phone-number hint.
package com.shivam.otp_pin_field;

import android.app.Activity;

public class OtpPinFieldPlugin {
    public Activity activity;
    public io.flutter.embedding.engine.systemchannels.n pendingResult;
}
