/*
 * Checks under Robolectric that BottomSheetFragment shows the layout it is given, either through
 * its "layoutId" argument or through its layoutId field. The sheet hands the inflated view and
 * itself to its BottomSheetListener, turns off dragging, and reports a cancel as a close. The
 * first test also checks, in landscape, that every public field of LayoutResources is the id of a
 * layout with the same name. The second test expects recreation to restore the sheet.
 */
package com.payu.commonui.model.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.payu.commonui.LayoutResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest {

    @Test
    public void showsTheLayoutNamedByItsArgumentAndTellsTheListener() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> told = new ArrayList<>();
        BottomSheetFragment sheet = new BottomSheetFragment();
        Bundle args = new Bundle();
        // The layout arrives through the argument bundle under the key "layoutId"; the second test
        // sets the field directly instead.
        args.putInt("layoutId", LayoutResources.user_cancellation_feedback_bottomsheet);
        sheet.setArguments(args);
        // The listener is set before show, so it is in place by the time the show transaction
        // runs.
        sheet.listener = new BottomSheetListener() {
            @Override
            public void getInflatedView(View view, BottomSheetFragment fragment) {
                told.add(view);
                told.add(fragment);
            }

            @Override
            public void handleBottomSheetClose() {
                told.add("closed");
            }
        };

        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // show only commits a fragment transaction, so the pending ones are run here to create the
        // dialog and view before the assertions.
        activity.getSupportFragmentManager().executePendingTransactions();

        // Exactly two entries are expected, the view and then the fragment, because no close has
        // happened yet.
        assertEquals(2, told.size());
        assertSame(sheet.getView(), told.get(0));
        assertSame(sheet, told.get(1));
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        assertFalse(dialog.getBehavior().isDraggable());

        dialog.cancel();
        // Dialog cancel callbacks are delivered through a main-looper message, so the looper must
        // be idled before told gets its third entry.
        ShadowLooper.idleMainLooper();
        assertEquals("closed", told.get(2));

        // Every id of the table is the layout of its own name (in landscape, where the one landscape-only layout is too).
        android.content.res.Configuration land = new android.content.res.Configuration(activity.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        android.content.res.Resources resources = activity.createConfigurationContext(land).getResources();
        for (java.lang.reflect.Field layout : LayoutResources.class.getFields()) {
            // getInt(null) reads the static field, and its id must resolve to a resource entry
            // with the same name as the field.
            assertEquals(layout.getName(), resources.getResourceEntryName(layout.getInt(null)));
            // Opening the parser shows that each id is a layout available in landscape, and close
            // releases it again.
            resources.getLayout(layout.getInt(null)).close();
        }
    }

    @Test
    public void aSheetWhoseLayoutWasSetDirectlyShowsItAgainWhenRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BottomSheetFragment sheet = new BottomSheetFragment();
        // The field is set directly here, with no argument bundle.
        sheet.layoutId = LayoutResources.user_cancellation_feedback_bottomsheet;
        sheet.show(screen.get().getSupportFragmentManager(), "sheet");
        screen.get().getSupportFragmentManager().executePendingTransactions();

        // Recreation rebuilds the activity and restores its fragments from saved state, so the
        // sheet is found again by its tag and must keep the same layoutId and have a view.
        screen.recreate();
        BottomSheetFragment again = (BottomSheetFragment) screen.get().getSupportFragmentManager().findFragmentByTag("sheet");
        assertEquals(sheet.layoutId, again.layoutId);
        assertNotNull(again.getView());
    }
}
