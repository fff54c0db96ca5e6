/*
 * Redraws a list of day event chips onto one bitmap. It first wipes every pixel to transparent,
 * then lets each chip's view draw itself in list order, so later chips paint over earlier ones.
 */
package calendar.month.chip.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import app.calendar.dayevent.DayEventChipState

object ChipBitmapPainter {

    private val clearPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun drawChips(target: Bitmap?, chips: List<DayEventChipState>) {
        if (target == null) return
        // clear the bitmap before drawing the chips on it
        val clearCanvas = Canvas()
        clearCanvas.setBitmap(target)
        clearCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val canvas = Canvas(target)
        for (chip in chips) {
            // Chips without a view are skipped.
            chip.data.chipView?.drawToParent(canvas)
        }
    }
}
