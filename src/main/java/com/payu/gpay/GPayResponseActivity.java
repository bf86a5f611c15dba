package com.payu.gpay;

import android.app.Activity;

/** The page that GPay's payment response comes back to. */
public class GPayResponseActivity extends Activity {
}
