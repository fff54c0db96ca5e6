/*
 * Turns the selected date and the state's day count into a window of days, asks the model to load
 * that window's events, and splits the loaded events into one list per day. setShowLunar reloads
 * the whole window around the current selected date. setDates, given the old and new selected
 * dates, loads only the days the new window adds. loadEvents buckets events for a day range and
 * posts the result on eventDataLiveData. Every method first asks PatchProxy and returns early when
 * it reports the call as supported.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.calendar.monthchip.DayRange
import app.calendar.callback.DaysDiagramBase
import app.calendar.callback.DaysDiagramState
import app.calendar.callback.DaysEvent
import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Event
import com.airbnb.mvrx.withState

class DaysTimeModeAdapter(val diagramModel: DaysDiagramModel
    ) : DaysDiagramBase(diagramModel) {

    /**
     * Receives one DaysEvent per loadEvents call. Because postValue is used it can be fed from any
     * thread, and several posts made before the main thread runs deliver only the last one.
     */
    var eventDataLiveData = MutableLiveData<DaysEvent>()

    override fun loadEvents(startDay: Int, endDay: Int, events: List<Event>?, isCache: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(startDay, endDay, events, (if (isCache) 1 else 0).toByte()),
                this, null, false, 3315).isSupported) {
            return
        }
        LogDelegator.d(
            "DaysDiagramModel",
            "emitEventData startDay=$startDay, endDay=$endDay, list=${events?.size}"
        )
        // Each day from startDay up to but not including endDay gets its own list, even when
        // events is null or empty, so every day of the range is present in the posted map.
        val eventCacheMap = SparseArray<ArrayList<Event>>(
            endDay - startDay
        )
        for (day in startDay until endDay) {
            eventCacheMap.put(day, ArrayList())
        }
        // An event is added to every day whose span, from that day's start to the next day's start
        // in seconds, CalendarUtils.isEventInRange accepts. An event that lasts several days
        // therefore lands in several lists.
        events?.forEach { event ->
            for (i in 0 until eventCacheMap.size()) {
                val day = eventCacheMap.keyAt(i)
                if (CalendarUtils.isEventInRange(
                        event,
                        CalendarDate(day).timeInSeconds,
                        CalendarDate(day + 1).timeInSeconds
                    )
                ) {
                    eventCacheMap[day].add(event)
                }
            }
        }
        // isCache is forwarded unchanged as the cache flag of the posted DaysEvent.
        eventDataLiveData.postValue(
            DaysEvent(
                eventList = eventCacheMap,
                cache = isCache
            )
        )
    }

    /**
     * Reloads the window centred on the selected date. With numDay 3 and selected day 100, the
     * range is DayRange(97, 104). The flag is passed straight to loadDayEvent: EnableLunarDisplay
     * passes true and ResetLunarDisplay passes false.
     */
    override fun setShowLunar(needCache: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (needCache) 1 else 0).toByte()), this, null, false, 3316).isSupported) {
            return
        }
        withState(diagramModel) { state: DaysDiagramState ->
            val startDay = state.selectedDate.julianDay - numDayOf(this)
            val julianDay = state.selectedDate.julianDay
            val dayRange = DayRange(startDay, numDayOf(this) + julianDay + 1)
            LogDelegator.d(
                "DaysDiagramModel",
                "invalidateFullEventCache dayRange=$dayRange, ${numDayOf(this)}"
            )
            diagramModel.loadDayEvent(dayRange.startDay, dayRange.endDay, needCache)
        }
    }

    /**
     * Builds the window around the old date (startDate) and the new date (endDate) the same way as
     * setShowLunar. It then requests only the part of the new window that lies outside the old
     * one, or the whole new window when the two do not overlap.
     */
    override fun setDates(startDate: CalendarDate, endDate: CalendarDate) {
        if (PatchProxy.proxy(arrayOf(startDate, endDate), this, null, false, 3318).isSupported) {
            return
        }
        val preStartDay = startDate.julianDay - getNumDay()
        val preJulianDay = startDate.julianDay
        val preDayRange = DayRange(preStartDay, getNumDay() + preJulianDay + 1)
        val currentStartDay = endDate.julianDay - getNumDay()
        val currentJulianDay = endDate.julianDay
        val currentDayRange = DayRange(currentStartDay, getNumDay() + currentJulianDay + 1)
        LogDelegator.d(
            "DaysDiagramModel",
            "whenSelectDateChange preDayRange=$preDayRange, currentDayRange=$currentDayRange"
        )
        val startDay = currentDayRange.startDay
        // Only load the days that the previous range does not cover
        if (startDay < preDayRange.endDay && currentDayRange.endDay > preDayRange.startDay) {
            val endDay = currentDayRange.endDay
            // Example with numDay 3: old day 100 gives DayRange(97, 104). New day 102 gives
            // DayRange(99, 106), so only 104 to 106 is loaded. New day 98 gives DayRange(95, 102),
            // which does not pass 104, so 95 to 97 is loaded.
            if (startDay < preDayRange.endDay && endDay > preDayRange.endDay) {
                diagramModel.loadDayEvent(preDayRange.endDay, endDay)
            } else {
                diagramModel.loadDayEvent(startDay, preDayRange.startDay)
            }
            return
        } else {
            // Windows that do not overlap load the new one in full. For example, old day 100 and
            // new day 120 with numDay 3 load DayRange(117, 124).
            diagramModel.loadDayEvent(currentDayRange.startDay, currentDayRange.endDay)
        }
    }

    /**
     * Reads the window half-width from the model's current state through NumDayGetter, which
     * returns timeViewMode. When PatchProxy reports the call as supported, its result is returned
     * instead.
     */
    fun getNumDay(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 3314)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        val result: Int = withState(diagramModel, NumDayGetter)
        return result
    }

    companion object {

        /**
         * Static entry point that delegates to getNumDay unless PatchProxy handles the call.
         */
        @JvmStatic
        fun numDayOf(daysTimeModeAdapter: DaysTimeModeAdapter): Int {
            val result = PatchProxy.proxy(arrayOf(daysTimeModeAdapter), null, null, true, 3317)
            if (result.isSupported) {
                return result.result as Int
            }
            return daysTimeModeAdapter.getNumDay()
        }

    }
}
