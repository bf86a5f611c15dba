/*
 * Shows a bottom sheet whose content is inflated from a layout id, and reports the inflated view
 * and any cancellation to a BottomSheetListener. The id arrives through the arguments or by direct
 * assignment to layoutId, and onSaveInstanceState with onCreate carries it across recreation. The
 * listener is assigned directly or, failing that, taken from the hosting context in onAttach.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.commonui.StyleResources;

public final class BottomSheetFragment extends BottomSheetDialogFragment
{
	/**
	 * Must hold a value before onCreateView runs, because inflating unboxes it and a null would
	 * throw a NullPointerException.
	 */
	public Integer layoutId;
	
	public BottomSheetListener listener;
	
	@Override
	public final int getTheme()
	{
		return StyleResources.PayU_BottomSheetDialogTheme;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if (listener == null && context instanceof BottomSheetListener) {
			listener = (BottomSheetListener) context;
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if(null == listener) {
			return;
		}
		
		listener.handleBottomSheetClose();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle argBundle = getArguments();
		// A sheet whose layoutId was set directly gets it back from its saved state when recreated.
		if (null == argBundle)
			argBundle = savedInstanceState;
		if (null == argBundle)
			return;
		
		// getInt returns 0 when the key is absent, so a bundle without "layoutId" leaves 0 here
		// rather than null.
		layoutId = argBundle.getInt("layoutId");
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (layoutId != null) {
			outState.putInt("layoutId", layoutId);
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = new BottomSheetDialog(
				requireContext(),
				getTheme())
		;
		
		// Touching outside and dragging are both turned off, so only other cancel paths, such as
		// back, reach onCancel.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getBehavior().setDraggable(
				false
		);
		
		return dialog;
	}
	
	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		return inflater.inflate(
				layoutId,
				container,
				false //attachToRoot
		);
	}

	@Override
	public final void onViewCreated(
			View view,
			Bundle savedInstanceState
	) {
		super.onViewCreated(view, savedInstanceState);
		if(null == listener) {
			return;
		}
		
		listener.getInflatedView(view, this);
	}
}
