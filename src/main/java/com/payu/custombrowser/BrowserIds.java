package com.payu.custombrowser;

/** The custom browser's view ids, read at run time like its other resource holders. */
public abstract class BrowserIds {
	public static int dialog_title = R.id.dialog_title;
	public static int payu_progress_loader = R.id.payu_progress_loader;
}
