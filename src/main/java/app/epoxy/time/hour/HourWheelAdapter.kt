/*
 * Feeds a picker wheel twelve hour labels: position 0 shows 12, positions 1 to 11 show themselves,
 * and indexOf maps 12 back to 0.
 */
package app.epoxy.time.hour

import com.bytedance.hotfix.PatchProxy

class HourWheelAdapter : PickerAdapter<Any> {

    override fun getCount(): Int = 12

    override fun getHint(): String? = "12"

    override fun getItem(position: Int): Any {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            null,
            false,
            16174
        )
        if (result.isSupported) return result.result as Int
        var hour = position
        if (hour == 0) {
            hour = 12
        } else if (hour !in 0..11) {
            hour = 0
        }
        return hour
    }

    override fun indexOf(value: Any?): Int {
        // value must be a Number or the cast throws; 12 gives 0 and 7 gives 7.
        var hour = (value as Number).toInt()
        if (hour == 12) {
            hour = 0
        }
        return hour
    }
}
