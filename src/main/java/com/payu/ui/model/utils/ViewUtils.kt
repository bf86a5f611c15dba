package com.payu.ui.model.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Looks of the payment screen's controls.
 */
object ViewUtils {
    fun enableView(view: View?) {
        view?.isEnabled = true
        view?.alpha = 1f
    }

    fun disableView(view: View?) {
        view?.isEnabled = false
        view?.alpha = 0.5f
    }

    /** Draws the border of a view's shape background in the given colour, 1 dp wide. */
    fun updateStrokeColor(context: Context, view: View?, colorId: Int) {
        val background = view?.background as? GradientDrawable ?: return
        val width = Math.round(context.resources.displayMetrics.density)
        background.setStroke(width, ContextCompat.getColor(context, colorId))
    }

    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
