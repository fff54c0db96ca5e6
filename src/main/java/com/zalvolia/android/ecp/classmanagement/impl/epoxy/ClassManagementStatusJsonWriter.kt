/*
 * Adds the class ID, task ID and one status field to a JSON log payload, acting as a (JSONObject)
 * -> Unit callback. The status key is chosen on each call by model.hasMore(), so the same writer
 * can produce either key depending on the model's state when it runs.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONObject

// Adds the class, task and status fields to a log event
class ClassManagementStatusJsonWriter<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val classID: String?,
    private val taskId: String?,
    private val model: ClassManagementDetailSubViewModel<A,B,C,D,T>,
    private val status: String?
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 4431).isSupported) {
            return
        }
        json.put("class_management_class_id", classID)
        json.put("class_management_task_id", taskId)
        // Exactly one of the two status keys is written per call, and a null status is written as
        // the integer 0.
        if (model.hasMore()) {
            json.put("class_management_sender_status", status ?: 0)
        } else {
            json.put("class_management_receiver_status", status ?: 0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
