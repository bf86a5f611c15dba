package com.payu.commonui.model.widgets;

import android.view.View;

/**
 * Told by a BottomSheetFragment of the view that it inflated and of its closing.
 */
public interface BottomSheetListener {
	void getInflatedView(View view, BottomSheetFragment fragment);

	void handleBottomSheetClose();
}
