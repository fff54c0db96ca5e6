/*
 * Supplies the identity and content checks used to diff a list that may hold MemberSortKey
 * entries: two keys are the same item when their memberUid matches, and have the same content when
 * they are equal.
 */
package adapter

import app.list.diff.DiffListAdapter
import com.bytedance.hotfix.PatchProxy
import im.group.member.model.MemberSortKey

class MemberDiffCallback : DiffListAdapter() {
    override fun contentSame(old: Any?, new: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(old, new), this, null, false, 10825)
        if (result.isSupported) return result.result as Boolean
        if (old is MemberSortKey && new is MemberSortKey) return old == new
        // Any pair that is not two MemberSortKey values counts as having unchanged content.
        return true
    }

    override fun itemSame(old: Any?, new: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(old, new), this, null, false, 10826)
        if (result.isSupported) return result.result as Boolean
        if (old is MemberSortKey && new is MemberSortKey) {
            return old.memberUid == new.memberUid
        }
        return super.itemSame(old, new)
    }
}
