/*
 * Measures how long a class management scene takes and sends a start event and a success event for
 * it. sceneStart lets the caller fill a JSONObject and records the start time in
 * IdGenerator.timestampMap under a fresh id. It sends esc_dev_scene_start and returns a UniqueItem
 * holding that id and the JSONObject. finishScene takes that item, computes the elapsed time,
 * drops the stored timestamp, merges the start params with its own, and sends
 * esc_dev_scene_success.
 */
package com.zalvolia.android.ecp.classmanagement.impl.utils

import android.os.SystemClock
import app.classmanagement.model.IdGenerator
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import org.json.JSONObject

/**
 * 记录技术性指标
 */
object ClassManagementTechTracker {

    fun sceneStart(
        scene: ClassManagementScene,
        params: ((data: JSONObject) -> Unit)? = null,
    ): UniqueItem? {
        val data = JSONObject()
        params?.invoke(data)

        // remember the start time under the current id, then hand out that id
        IdGenerator.timestampMap[IdGenerator.idCounter.get()] = SystemClock.elapsedRealtime()
        // Returns the id just used as the map key. For example, with the counter at 5, the start
        // time is stored under 5, the id is 5, and the counter moves on to 6.
        val durationId = IdGenerator.idCounter.getAndIncrement()
        val record = UniqueItem(durationId, data)

        // The scene keys are put into the same data object the record holds, so they are copied
        // again into the success event.
        reportSceneStart(scene, data)

        LogDelegator.i(
            "ClassManagementTechTracker",
            "$this.onSceneStart 179: $record"
        )

        return record
    }

    private fun reportSceneStart(scene: ClassManagementScene, data: JSONObject) {
        EcpTrackDelegate.onEventV3("esc_dev_scene_start", data.apply {
            //额外增加一些属性
            put("business_type", scene.businessType)
            // The result looks like "ClassManagement.ClassManagementList".
            put("scene", "${scene.majorScene}.${scene.minorScene}")
        }, true)
    }

    fun finishScene(record: UniqueItem?, params: (data: JSONObject) -> Unit) {
        val data = JSONObject()
        // Runs before the caller's callback, so keys the callback sets overwrite copied start
        // params that have the same name.
        getResultParams(data, record)
        params(data)

        reportSceneSuccess(data)
    }

    private fun getResultParams(data: JSONObject, record: UniqueItem?): JSONObject {
        val durationId = record?.durationId
        // A null record, or one whose id has no stored time, gives a null duration.
        val duration = if (durationId == null) {
            null
        } else {
            val startTime = IdGenerator.timestampMap[durationId]
            val elapsed = if (startTime == null) null else SystemClock.elapsedRealtime() - startTime
            // Removes the stored time, so finishing the same item a second time yields a null
            // duration.
            IdGenerator.timestampMap.remove(durationId)
            elapsed
        }
        LogDelegator.i("ClassManagementTechTracker", "$this.getResultParams 186: $duration $record")
        if (record != null) {
            val recordParams = record.params
            for (key in recordParams.keys()) {
                data.put(key, recordParams.get(key))
            }
        }
        // The value is in milliseconds. Android's JSONObject.put drops the key when the value is
        // null.
        data.put("p_self_duration", duration?.toFloat())
        return data
    }

    private fun reportSceneSuccess(data: JSONObject) {
        EcpTrackDelegate.onEventV3("esc_dev_scene_success", data, true)
    }

    /**
     * Links a sceneStart call to its finishScene call through durationId and carries the start
     * params.
     */
    data class UniqueItem(val durationId: Long, val params: JSONObject)

    enum class ClassManagementScene(val minorScene: String) {
        LIST("ClassManagementList"),
        DETAIL("ClassManagementDetail"),
        DETAIL_SUB_LIST("ClassManagementDetailSubList");

        val businessType: String
            get() = "ECP"

        val majorScene: String
            get() = "ClassManagement"
    }
}
