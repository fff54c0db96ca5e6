/*
 * Carries a list of PreViewModel items. equals, hashCode and toString all delegate to that list.
 * Each method first asks PatchProxy.proxy and returns its result when it reports isSupported.
 */
package im.preview.event

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.preview.model.PreViewModel

data class PreViewEventData(val preViewList: List<PreViewModel>) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, null, false, 10522)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is PreViewEventData) {
            return false
        }
        // List equality compares elements pairwise in order, so the same items in a different
        // order are not equal.
        return preViewList == other.preViewList
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 10521)
        if (result.isSupported) {
            return result.result as Int
        }
        return preViewList.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 10523)
        if (result.isSupported) {
            return result.result as String
        }
        return "PreViewEventData(preViewList=$preViewList)"
    }
}
