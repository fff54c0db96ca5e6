/*
 * Serves as the `removeAll` predicate for the task-list-only branch. An element matches when its
 * `getRecordId(element, true)` equals that of the stored target, and a patch result replaces the
 * comparison when supported.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class UpdateTaskRecordFallbackMatcher<T : Any>(
    private val target: Any?,
    private val viewModel: ClassManagementDetailSubViewModel<*, *, *, *, T>
) : (Any?) -> Boolean {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(data: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 4456)
        // A null target or element yields null on its side, so two nulls compare equal.
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else this.target
            ?.let { this.viewModel.getRecordId(it as T, true) } == data
            ?.let { this.viewModel.getRecordId(it as T, true) }
    }
}
