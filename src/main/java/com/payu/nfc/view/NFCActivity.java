// Stand-in for the NFC reader's activity: i shows a read status (its text as the title).
package com.payu.nfc.view;

import android.app.Activity;

public class NFCActivity extends Activity {
    public static Object b;

    public void i(int background, int icon, int text, boolean retry) {
        getWindow().getDecorView().setBackgroundResource(background);
        setTitle(text);
    }
}
