/*
 * Draws a three-dot loader. Each dot uses one of two shared paints, green when active and light
 * grey when inactive. onDraw only paints the current choice for each dot, so changing a dot means
 * swapping its public paint field and redrawing.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Three dots that light up one after another while isAnimating; BrowserTimerTask tag 0 moves
 * animationStep on and picks each dot's paint.
 */
public final class SnoozeLoaderView extends View {
    public final Activity activity;
    public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint firstDotPaint = inactivePaint;
    public Paint secondDotPaint = inactivePaint;
    public Paint thirdDotPaint = inactivePaint;
    public int animationStep;
    /**
     * Because this field is volatile, a write made on one thread is seen by reads on another.
     */
    public volatile boolean isAnimating;

    public SnoozeLoaderView(Context context) {
        super(context);
        // Any context that is not an Activity leaves this null, so readers must check it.
        activity = context instanceof Activity ? (Activity) context : null;
        activePaint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        inactivePaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot must fit a sixth of the width and half the height. For example, a 300×60 view
        // gives a radius of min(50, 30) = 30, and dots centred at 50, 150 and 250.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        float y = getHeight() / 2f;
        canvas.drawCircle(getWidth() / 6f, y, radius, firstDotPaint);
        canvas.drawCircle(getWidth() / 2f, y, radius, secondDotPaint);
        canvas.drawCircle(getWidth() * 5 / 6f, y, radius, thirdDotPaint);
    }
}
