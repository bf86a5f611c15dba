/*
 * Opens the OTP screen by putting an OtpAssistFragment into the content view, with the intent's
 * post data passed along as the fragment's argument.
 */
package com.payu.otpassist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The OTP screen that PayUOtpAssist.open starts: it hosts OtpAssistFragment with the intent's post data. */
public final class PayUOtpAssistActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore the fragment manager brings the fragment back
        // with its arguments.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(OtpAssistFragment.POST_DATA, getIntent().getStringExtra(OtpAssistFragment.POST_DATA));
            OtpAssistFragment fragment = new OtpAssistFragment(null);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
