/*
 * Binds an event to a chip taken from an EventChipPool, lays the chip out at 300×120 and draws it
 * onto a canvas that records the text it receives. The chip must draw exactly the title and the
 * time label. The pool's factory caps the pool at 2 and creates chips of VIEW_TYPE_CHIP. After
 * release(0, chip), the next obtain(0) must hand back that same instance. Measure and layout come
 * before draw, so the chip has its size when it draws.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.view.pool.EventChipPool
import app.view.pool.ViewPool
import com.zalvolia.android.ecp.calendar.impl.event.DayEventChipViewData
import com.zalvolia.android.ecp.model.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class EventChipViewTest {

    /** Keeps the text that the chip draws. */
    private class TextCanvas : Canvas(Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888)) {
        /**
         * Text passed to either drawText overload, kept in call order.
         */
        val texts = ArrayList<String>()

        /**
         * Stores only the start to end slice, so a chip that draws part of a string records just
         * that part.
         */
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            texts.add(text.substring(start, end))
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts.add(text)
        }
    }

    @Test
    fun chipFromThePoolDrawsTheEventTitleAndTimeAndGoesBack() {
        val context = RuntimeEnvironment.getApplication()
        val pool = EventChipPool(object : ViewPool.Factory<EventChipView> {
            override fun getMaxSize() = 2
            override fun create() = EventChipView(context, EventChipView.VIEW_TYPE_CHIP)
        })
        val event = Event().apply {
            summary = "Maths"
            // GregorianCalendar months start at 0, so month 2 is March. The times are divided by
            // 1000 into seconds before they are set on the event.
            startTime = GregorianCalendar(2030, 2, 4, 9, 0).timeInMillis / 1000
            endTime = GregorianCalendar(2030, 2, 4, 10, 30).timeInMillis / 1000
        }

        val chip = pool.obtain(0)
        chip.bindData(DayEventChipViewData(event))
        chip.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY)
        )
        chip.layout(0, 0, 300, 120)
        val canvas = TextCanvas()
        chip.draw(canvas)

        // The time label is built from the 9:00 start and the 10:30 end.
        assertEquals(listOf("Maths", "09:00 - 10:30"), canvas.texts)

        // Returning the chip to type 0 makes it the instance the next obtain of that type yields.
        pool.release(0, chip)
        assertSame(chip, pool.obtain(0))
    }
}
