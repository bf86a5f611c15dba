package com.payu.custombrowser.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.payu.custombrowser.BrowserIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    @Test
    public void theSharedDialogShowsATurningLoaderUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = ProgressDialog.getInstance(activity);
        assertSame(dialog, ProgressDialog.getInstance(activity));
        dialog.titleView.setText("Please wait");
        dialog.show();
        dialog.show();
        assertTrue(dialog.isShowing());
        ImageView loader = dialog.findViewById(BrowserIds.payu_progress_loader);
        assertNotNull(loader.getAnimation());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertNull(loader.getAnimation());
        assertNull(ProgressDialog.instance);
        assertNotSame(dialog, ProgressDialog.getInstance(activity));
    }
}
