/*
 * Draws views off-screen. getBitmapFromView paints a view at its current size onto a white-filled
 * bitmap, and layoutView measures and lays out a view at a fixed width and a height capped at the
 * given limit.
 */
package com.zenlerex.appuiframe.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

object ViewUtil {
    /**
     * The view needs a non-zero width and height, because Bitmap.createBitmap throws for zero.
     */
    fun getBitmapFromView(v: View): Bitmap {
        val width = v.width
        val height = v.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        v.layout(0, 0, width, height)
        v.draw(canvas)
        return bitmap
    }

    fun layoutView(v: View, width: Int, height: Int) {
        v.layout(0, 0, width, height)
        // Width is forced exactly, but height may shrink to the content up to the limit, so the
        // second layout call uses the measured size.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }
}
