// Stand-in for the checkout UI's activity: b_2 is its view model.
package com.payu.ui.view.activities;

import android.app.Activity;

public class CheckoutActivity extends Activity {
    public com.payu.ui.viewmodel.p b_2;
}
