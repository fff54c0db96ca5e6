/*
 * Applies a key-value patch to subscribed calendars whose ID matches. For each match it builds a
 * field-by-field copy, overlays color, picked and description from the map, and puts the copy into
 * a fresh list. That list goes to the model field, then to the diagram state, then to the cache. A
 * color or picked entry also schedules a lunar-hiding refresh once, after the loop.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.model.Calendar

class UpdateCalendarInfoCallback(
    private val model: DaysDiagramModel,
    private val calendarID: Long,
    private val maps: Map<String, Any?>
) : Function1<DaysDiagramState, Unit> {
    override fun invoke(currentState: DaysDiagramState) {
        // Set by color or picked entries only; a description change alone triggers no refresh.
        var needRefresh = false
        val calendars = currentState.subscribeCalendars
        // With no subscribed calendars, nothing is updated and no refresh runs.
        if (calendars != null) {
            // Each match copies the untouched calendars list. So if two entries share the ID, the
            // last list pushed has only the later entry replaced.
            calendars.forEachIndexed { index, calendar ->
                if (calendar.calendarID == calendarID) {
                    // shallow copy of the matching calendar
                    val newCalendar = Calendar()
                    newCalendar.calendarID = calendar.calendarID
                    newCalendar.summary = calendar.summary
                    newCalendar.description = calendar.description
                    newCalendar.permissionType = calendar.permissionType
                    newCalendar.color = calendar.color
                    newCalendar.publicScope = calendar.publicScope
                    newCalendar.calendarType = calendar.calendarType
                    newCalendar.roleType = calendar.roleType
                    newCalendar.editors = calendar.editors
                    newCalendar.creator = calendar.creator
                    newCalendar.createTime = calendar.createTime
                    newCalendar.timelines = calendar.timelines
                    newCalendar.schoolPeriod = calendar.schoolPeriod
                    newCalendar.subscribed = calendar.subscribed
                    newCalendar.visibleToParents = calendar.visibleToParents
                    newCalendar.subscribeInfo = calendar.subscribeInfo
                    // Keys that are missing or null are skipped. An empty map still produces a
                    // copy and updates the state and cache.
                    val color = maps["color"]
                    if (color != null) {
                        // A value that is not an Int makes the cast throw. If subscribeInfo is
                        // null, the write is skipped but needRefresh is still set. Example:
                        // {"color": 5} sets the color and sets needRefresh.
                        newCalendar.subscribeInfo?.color = color as Int
                        needRefresh = true
                    }
                    val picked = maps["picked"]
                    if (picked != null) {
                        newCalendar.subscribeInfo?.picked = picked as Boolean
                        needRefresh = true
                    }
                    val desc = maps["description"]
                    if (desc != null) {
                        // Same rule as above: a value that is not a String makes the cast throw.
                        newCalendar.description = desc as String
                    }
                    val list = calendars.toMutableList()
                    list[index] = newCalendar

                    // The model field is assigned before the state reducer runs, so both hold the
                    // same list.
                    model.subscribeCalendars = list
                    model.updateState(UpdateCalendarInfoReducer(list))
                    //更新缓存数据库
                    CalendarCacheManager.updateCalendar(list, newCalendar)
                }
            }
        }
        // Example: {"picked": true} sets picked and needRefresh, so one refresh is applied after
        // the loop ends.
        if (needRefresh) {
            model.applyState(UpdateCalendarInfoRefresh(model))
        }
    }
}
