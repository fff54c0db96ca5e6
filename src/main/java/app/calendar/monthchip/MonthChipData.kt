/*
 * Bundles a month's chip view data in SparseArrays: weekly event chips with a left/max pair array
 * for each entry, daily event and semester chips, and weekly semester chips split again by day.
 */
package app.calendar.monthchip

import android.util.SparseArray
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData

data class MonthChipData(
    val weeklyInstance: SparseArray<MutableList<MonthEventChipViewData>?>,
    // value: pair<left, max>对
    val weeklyLeftMax: SparseArray<Array<Pair<Int, Int>?>?>,
    val dailyEventsInstance: SparseArray<MutableList<MonthEventChipViewData>?>,
    val dailySemestersInstance: SparseArray<MutableList<SemesterChipViewData>?>,
    // 存放weekly的按天分的chip
    val weeklySemestersDate: SparseArray<SparseArray<SemesterChipViewData>>
)
