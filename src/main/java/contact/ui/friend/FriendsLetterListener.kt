/*
 * Connects a side letter index to the friends screen. When the touched letter changes, the list
 * jumps to that letter's first row if the map has one, and a floating tip follows the finger. The
 * tip is shown or hidden as the index reports.
 */
package contact.ui.friend

import android.view.View
import app.statusbar.letter.LetterTouchListener
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity
import com.zalvolia.android.ecp.ui.getScale

class FriendsLetterListener(
    private val letterPositions:Map<String, Int>,
    private val activity: FriendsActivity
): LetterTouchListener {
    override fun onLetterChanged(letter: String, index: Int, touchY: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(letter, index, touchY), this, null, false, 6549).isSupported) return

        if (letterPositions.containsKey(letter)) {
            // The !! relies on the containsKey check just above. Offset 0 puts that row at the top
            // of the list.
            activity.layoutManager.scrollToPositionWithOffset(letterPositions[letter]!!, 0)
        }
        // The tip sits above the touch point. With density 2 and scale 1 the shift is 7*2*1+0.5 =
        // 14.5, so touchY 100 gives 85.5. The tip updates even when the letter has no rows.
        activity.binding.quickSideTip.setText(letter, index, touchY - (7 * AppUtils.getDisplayMetrics(
            AppConfigDelegate).density * getScale() + 0.5f))
    }

    override fun onTipsVisibilityChanged(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, null, false, 6548).isSupported) return
        // INVISIBLE rather than GONE keeps the tip's layout space while hidden.
        activity.binding.quickSideTip.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

}
