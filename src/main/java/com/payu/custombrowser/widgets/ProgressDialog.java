package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.custombrowser.BrowserIds;
import com.payu.custombrowser.BrowserLayouts;
import com.payu.custombrowser.BrowserStyles;
import com.payu.custombrowser.util.BrowserUtils;

public final class ProgressDialog
	extends Dialog
{
	public TextView titleView;
	
	// Singleton
	public static ProgressDialog instance;
	
	public ProgressDialog(
			Context context,
			int themeResId
	) {
		super(
				context,
				themeResId // theme
		);
	}

	/**
	 * Returns the shared progress dialog, building it on first use.
	 *
	 * @param context context used to build the dialog
	 */
	public static ProgressDialog getInstance(Context context)
	{
		// The context is used only when the dialog is built. Later calls return the dialog tied to
		// the earlier context, unless that activity is finishing or destroyed.
		Activity owner = null == instance ? null : instance.getOwnerActivity();
		if(null == instance || owner != null && (owner.isFinishing() || owner.isDestroyed())) {
			ProgressDialog dialog = new ProgressDialog(
					context,
					BrowserStyles.Theme_AppCompat_Light_NoActionBar
			);

			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}

			LayoutInflater inflater = LayoutInflater.from(context);

			// hide background of the dialog
			dialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent
			);

			View contentView = inflater.inflate(
					BrowserLayouts.cb_prog_dialog,
					null,
					false // attachToRoot
			);

			dialog.setContentView(contentView);

			TextView dialogTitle = contentView.findViewById(BrowserIds.dialog_title);
			dialog.titleView = dialogTitle;

			ImageView loader = contentView.findViewById(BrowserIds.payu_progress_loader);
			// The loader animation starts at build time and stops in dismiss.
			BrowserUtils.startLoaderAnimation(loader, context);

			// Cancelable with back, but not by touching outside
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			
			// Set the instance
			instance = dialog;
		}
		
		// Shared across callers until dismissed.
		return instance;
	}

	@Override
	public final void dismiss() {
		BrowserUtils.stopLoaderAnimation();
		// Cleared before super.dismiss(), so the next getInstance builds a new dialog.
		instance = null;
		super.dismiss();
	}
	
	@Override
	public final void show() {
		// Calling show repeatedly while visible does nothing.
		if(!isShowing()) {
			super.show();
		}
	}
}
