package com.payu.phonepe;

import android.app.Activity;

/** The PhonePe payment page. */
public class PayUPhonePeActivity extends Activity {
}
