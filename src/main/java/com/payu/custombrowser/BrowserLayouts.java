package com.payu.custombrowser;

/** The custom browser's layout ids. */
public abstract class BrowserLayouts {
	public static int cb_prog_dialog = R.layout.cb_prog_dialog;
}
