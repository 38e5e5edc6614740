/*
 * Draws a before-and-after comparison: the origin bitmap fills the view left of a vertical split
 * and the after bitmap fills the view to its right. The split sits at percent of the view's width.
 * Callers set both bitmaps, then move the split with setPercent, which redraws the view.
 */
package com.obmeren.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private lateinit var bitmapOrigin: Bitmap
    private lateinit var bitmapAfter: Bitmap

    private val path = Path()

    private var percent = 50

    /**
     * Both bitmaps must be set before the first draw, or reading the lateinit fields throws. With
     * width 400 and percent 25, the origin shows over x 0 to 100 and the after bitmap over 100 to
     * 400.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Saving and restoring around each clip stops the second clip from intersecting the first,
        // which would leave nothing visible.
        canvas.save()
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(this.width * percent / 100f, 0f)
        path.lineTo(this.width * percent / 100f, this.height.toFloat())
        path.lineTo(0f, this.height.toFloat())
        path.close()

        canvas.clipPath(path)
        canvas.drawBitmap(bitmapOrigin, 0f, 0f, null)
        canvas.restore()

        canvas.save()
        path.reset()
        path.moveTo(this.width * percent / 100f, 0f)
        path.lineTo(this.width.toFloat(), 0f)
        path.lineTo(this.width.toFloat(), this.height.toFloat())
        path.lineTo(this.width * percent / 100f, this.height.toFloat())
        path.close()

        canvas.clipPath(path)
        canvas.drawBitmap(bitmapAfter, 0f, 0f, null)
        canvas.restore()
    }

    fun setAfterBitmap(bitmapAfter: Bitmap) {
        this.bitmapAfter = bitmapAfter
        invalidate()
    }

    fun setOriginBitmap(bitmapOrigin: Bitmap) {
        this.bitmapOrigin = bitmapOrigin
    }

    fun setPercent(percent: Int) {
        println("qglog slideView percent=${percent}")
        this.percent = percent
        invalidate()
    }
}
