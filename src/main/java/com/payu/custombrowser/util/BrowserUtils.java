package com.payu.custombrowser.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The custom browser's loader animation: one loader turns at a time.
 */
public final class BrowserUtils {
	private static ImageView loader;

	private BrowserUtils() {
	}

	/** Turns the loader image round its centre, once a second, until stopLoaderAnimation. */
	public static void startLoaderAnimation(ImageView imageView, Context context) {
		stopLoaderAnimation();
		RotateAnimation rotation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(1000);
		rotation.setRepeatCount(Animation.INFINITE);
		rotation.setInterpolator(new LinearInterpolator());
		imageView.startAnimation(rotation);
		loader = imageView;
	}

	/** Stops the running loader animation, if there is one. */
	public static void stopLoaderAnimation() {
		if (loader != null) {
			loader.clearAnimation();
			loader = null;
		}
	}
}
