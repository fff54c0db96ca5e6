package widget.pager.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages lie [offsetPx] apart; the page leaving towards the end fades and shrinks behind the one
 * coming in.
 */
class DepthPageTransformer(private val offsetPx: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = position * offsetPx
        if (position > 0f && position < 1f) {
            val scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - abs(position))
            page.alpha = 1f - position
            page.scaleX = scale
            page.scaleY = scale
        } else {
            page.alpha = if (abs(position) >= 1f) 0f else 1f
            page.scaleX = 1f
            page.scaleY = 1f
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
