/*
 * Represents one time line at a minute value, tied to its layout, color and a work-time flag. It
 * is a touch target that is always touchable and ignores press changes. equals compares all four
 * properties. TimeLineLayout defines no equals of its own, so two lines are equal only when they
 * share the same layout instance.
 */
package app.calendar.timeline

import com.bytedance.hotfix.PatchProxy

class WorkTimeLine(
    val timeMin: Int,
    val layoutInstance: TimeLineLayout,
    val color: Int,
    val isWorkTime: Boolean
) :
    Touchable {
    override val isTouchable: Boolean
        get() = true

    /**
     * A no-op, so TouchHandler's press and unpress calls have no effect on this class.
     */
    override fun setPressed(isPressed: Boolean) {

    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, null, false, 2856)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is WorkTimeLine) {
            return false
        }
        if (timeMin != other.timeMin) {
            return false
        }
        if (layoutInstance != other.layoutInstance) {
            return false
        }
        if (color != other.color) {
            return false
        }
        return isWorkTime == other.isWorkTime
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 2855)
        if (result.isSupported) {
            return result.result as Int
        }
        // Worked example with layout hash 7, timeMin 2, color 5 and work time: ((7 + 62) × 31 + 5)
        // × 31 + 1 = 66465. Larger values wrap on Int overflow.
        val hash = ((layoutInstance.hashCode() + timeMin * 31) * 31 + color) * 31
        return hash + if (isWorkTime) 1 else 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 2858)
        if (result.isSupported) {
            return result.result as String
        }
        // layoutInstance prints with its default class name and hash, not its fields.
        return "WorkTimeLine(timeMin=$timeMin, layoutInstance=$layoutInstance, color=$color, isWorkTime=$isWorkTime)"
    }
}
