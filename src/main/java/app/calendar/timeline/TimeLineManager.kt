/*
 * Keeps time lines in a TreeMap sorted by ascending Int key, and toggles a line's expanded state
 * only when its layout allows expanding.
 */
package app.calendar.timeline

import com.bytedance.hotfix.PatchProxy
import java.util.TreeMap

class TimeLineManager {
    val timeLines = TreeMap<Int, WorkTimeLine>()


    fun toggleExpand(timeLine: WorkTimeLine) {
        if (PatchProxy.proxy(arrayOf(timeLine), this, null, false, 2876).isSupported) {
            return
        }
        val layout = timeLine.layoutInstance
        if (layout.canExpand) {
            layout.isExpand = !layout.isExpand
        }
    }
}
