package com.payu.commonui;

/**
 * Style resource ids, read at run time like LayoutResources.
 */
public abstract class StyleResources {
	public static int PayU_BottomSheetDialogTheme = com.valdano.intent.sdk.R.style.PayU_BottomSheetDialogTheme;
}
