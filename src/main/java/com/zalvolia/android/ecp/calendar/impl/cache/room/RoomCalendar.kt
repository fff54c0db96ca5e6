/*
 * Stores a Calendar as a flat row: scalar fields are copied unchanged, while the nested values
 * (public scope, editors, creator, timelines, school period, subscription info) are held as
 * strings. The secondary constructor fills a row from a Calendar, passing each nested value
 * through toJsonSafe. toCalendar reverses this by parsing each string with the shared
 * GsonUtils.GSON instance. The two list fields use the type-token classes so Gson knows their
 * element types. A null or empty string gives null on the rebuilt Calendar.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import app.animation.toJsonSafe
import app.task.GsonUtils
import com.bytedance.rpc.annotation.RpcKeep
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarRoleInfo
import com.zalvolia.android.ecp.model.CalendarUserInfo
import com.zalvolia.android.ecp.model.PublicScope
import com.zalvolia.android.ecp.model.SchoolPeriod
import com.zalvolia.android.ecp.model.SubscribeInfo
import com.zalvolia.android.ecp.model.Timeline

@RpcKeep
data class RoomCalendar(
        var calendarID: Long = 0,
        var summary: String? = null,
        var description: String? = null,
        var permissionType: Int = 0,
        var color: Int = 0,
        var publicScope: String? = null,
        var calendarType: Int = 0,
        var roleType: Int = 0,
        var editors: String? = null,
        var creator: String? = null,
        var createTime: Long = 0,
        var timelines: String? = null,
        var schoolPeriod: String? = null,

        var subscribed: Boolean = false,
        var visibleToParents: Boolean =  false,
        var subscribeInfo: String? = null

) {
    /**
     * Starts from the no-argument defaults and then overwrites every field, so no value from the
     * primary constructor survives.
     */
    constructor(calendar: Calendar) : this() {
        calendarID = calendar.calendarID
        summary = calendar.summary
        description = calendar.description
        permissionType = calendar.permissionType
        color = calendar.color
        publicScope = calendar.publicScope.toJsonSafe()
        calendarType = calendar.calendarType
        roleType = calendar.roleType
        editors = calendar.editors.toJsonSafe()
        creator = calendar.creator.toJsonSafe()
        createTime = calendar.createTime
        timelines = calendar.timelines.toJsonSafe()
        schoolPeriod = calendar.schoolPeriod.toJsonSafe()
        subscribed = calendar.subscribed
        visibleToParents = calendar.visibleToParents
        subscribeInfo = calendar.subscribeInfo.toJsonSafe()
    }

    /**
     * Builds a new Calendar on each call and does not change this row.
     */
    fun toCalendar(): Calendar {
        val data = Calendar()
        data.calendarID = calendarID
        data.summary = summary
        data.description = description
        data.permissionType = permissionType
        data.color = color
        // The takeIf makes an empty string behave like null, so Gson is only asked to parse
        // non-empty text.
        data.publicScope = publicScope?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson<PublicScope>(it, PublicScope::class.java)
            } catch (ignored: Exception) {
                null
            }
        }
        data.calendarType = calendarType
        data.roleType = roleType
        data.editors = editors?.takeIf { it.isNotEmpty() }?.let {
            // A plain List class literal would lose its element type to erasure, which would leave
            // Gson building generic maps instead of CalendarRoleInfo objects.
            GsonUtils.GSON.fromJson<List<CalendarRoleInfo>>(it,
                    CalendarRoleListType().type)
        }
        data.creator = creator?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson<CalendarUserInfo>(it,
                        CalendarUserInfo::class.java)
            } catch (ignored: Exception) {
                null
            }
        }
        data.createTime = createTime
        data.timelines = timelines?.takeIf { it.isNotEmpty() }?.let {
            // Uses the same type-token approach as editors, so each list element becomes a
            // Timeline.
            GsonUtils.GSON.fromJson<List<Timeline>>(it,
                    TimelineListType().type)
        }
        data.schoolPeriod = schoolPeriod?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson<SchoolPeriod>(it, SchoolPeriod::class.java)
            } catch (ignored: Exception) {
                null
            }
        }
        data.subscribed = subscribed
        data.visibleToParents = visibleToParents
        // Handled the same way as publicScope: null, empty or unparsable text all end as null.
        data.subscribeInfo = subscribeInfo?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson<SubscribeInfo>(it, SubscribeInfo::class.java)
            } catch (ignored: Exception) {
                null
            }
        }

        return data
    }
}
