/*
 * Sends analytics events that carry user and organization context. onEventV3 adds shared user, org
 * and app fields to the caller's JSON, logs it, and sends it through AnalyticsTracker or
 * teaTrackEvent. monitorStatusAndEvent logs the event and forwards it to EventReporter without
 * those fields.
 */
package com.zalvolia.android.ecp.monitor.tracker

import app.base.core.EventReporter
import app.base.track.event.AnalyticsTracker
import com.bytedance.edu.config.api.TrackerManagerDelegator
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.monitor.api.tracker.IEcpTracker
import org.json.JSONArray
import org.json.JSONObject

class EcpTracker : IEcpTracker {

    companion object {
        private const val TAG = "EcpTracker"
    }

    /**
     * Writes into the caller's object, so existing keys with these names are overwritten. user_id
     * and user_unique_id both hold the current user id.
     */
    private fun addCommonParams(params: JSONObject) {
        params.put("user_id", ICommonUserInfoDelegator.currentUserId())
        params.put("org_id", ICommonUserInfoDelegator.currentOrgId())
        params.put("student_id", ICommonUserInfoDelegator.currentStudentId())
        params.put("role_type", ICommonUserInfoDelegator.currentMemberRole())
        params.put("role_name", generateRoleNameArray())
        params.put("org_type", ICommonUserInfoDelegator.currentOrgType())
        params.put("student_id", ICommonUserInfoDelegator.currentStudentId())
        params.put("bytedance_appid", AppConfigDelegate.aid)
        params.put("user_unique_id", ICommonUserInfoDelegator.currentUserId())
        params.put("params_for_special", "dalispace")
    }

    /**
     * The keys go into a JSON array that is returned as text, so role_name is stored as a string
     * rather than a nested array. With no keys it is "[]".
     */
    private fun generateRoleNameArray(): String {
        val array = JSONArray()
        ICommonUserInfoDelegator.jobsKeys().forEach {
            array.put(it)
        }
        return array.toString()
    }

    override fun monitorStatusAndEvent(event: String, params: JSONObject) {
        LogDelegator.i(
            TAG,
            StringBuilder().append(
                event,
            ).append(" : ").append(params.toString(2)).toString(),
        )
        // Nothing here catches errors, so a failure in pretty-printing or reporting reaches the
        // caller.
        EventReporter.report(event, params, null, null)
    }

    override fun onEventV3(event: String, params: JSONObject, enableMonitor: Boolean) {
        try {
            addCommonParams(params)
            LogDelegator.i(TAG, "$event : ${params.toString(2)}")
            if (enableMonitor) {
                AnalyticsTracker.trackEvent(TrackerManagerDelegator, event, params = params)
            } else {
                TrackerManagerDelegator.teaTrackEvent(event, params, null, null)
            }
        } catch (e: Throwable) {
            // In admin mode any failure is rethrown. Otherwise only its message is logged, and a
            // Throwable without a message is dropped silently.
            if (AppConfigDelegate.isAdminMode) {
                throw e
            } else {
                e.message?.let {
                    LogDelegator.e(TAG, "onEventV3 ${event} : $it")
                }
            }
        }
    }
}
