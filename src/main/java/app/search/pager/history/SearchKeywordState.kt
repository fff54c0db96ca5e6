/*
 * Mavericks state holding the search-history keywords, with null as the default list. Equality,
 * hash and text form defer to the proxy first, and otherwise depend only on keywordList.
 */
package app.search.pager.history

import com.airbnb.mvrx.MavericksState as StateContract
import com.bytedance.hotfix.PatchProxy

// 搜索关键词 State
data class SearchKeywordState(val keywordList: List<String>? = null) : StateContract {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            14307
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is SearchKeywordState) return false

        // Lists compare element by element in order, so two states holding the same keywords are
        // equal even when they are separate instances.
        if (keywordList != other.keywordList) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            14306
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A null list hashes to 0 while an empty list hashes to 1, so "no history loaded" and
        // "empty history" stay distinct.
        return keywordList?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            14308
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "SearchKeywordState(keywordList=$keywordList)"
    }
}
