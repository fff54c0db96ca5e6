/*
 * Writes the scene result code into a JSON log payload under a single key, as a (JSONObject) ->
 * Unit callback; the code is fixed when the writer is constructed.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONObject

class SceneSuccessJsonWriter(private val result: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 4432).isSupported) {
            return
        }
        json.put("class_management_scene_result", result)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
