package com.payu.custombrowser;

/** The custom browser's style ids. */
public abstract class BrowserStyles {
	public static int Theme_AppCompat_Light_NoActionBar = R.style.Theme_AppCompat_Light_NoActionBar;
}
