/*
 * Numbers the four calendar settings. The options dialog stores `value` in its arguments and maps
 * it back to the matching constant.
 */
package com.zalvolia.android.ecp.app.settings.impl.data

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class CalendarConfigType(val value: Int) {
    PART_TIME_REMINDER(1),
    ALL_DAY_REMINDER(2),
    DEFAULT_DURATION(3),
    FIRST_DAY_FOR_WEEK(4);

    companion object{
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
