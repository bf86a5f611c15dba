package com.payu.commonui.model.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest {

    @Test
    public void showsTheLayoutNamedByItsArgumentAndTellsTheListener() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> told = new ArrayList<>();
        BottomSheetFragment sheet = new BottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", LayoutResources.user_cancellation_feedback_bottomsheet);
        sheet.setArguments(args);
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
        activity.getSupportFragmentManager().executePendingTransactions();

        assertEquals(2, told.size());
        assertSame(sheet.getView(), told.get(0));
        assertSame(sheet, told.get(1));
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        assertFalse(dialog.getBehavior().isDraggable());

        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("closed", told.get(2));
    }
}
