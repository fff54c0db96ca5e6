/*
 * Value type for one search tab, a title and a numeric id. Equality, hash and text form first
 * defer to the proxy, and otherwise use both fields.
 */
package app.search.pager

import com.bytedance.hotfix.PatchProxy

/**
 *
 * [name] 标题名
 */
data class SearchTab(val name: String, val tabId: Int) {
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 13935)
        if (result.isSupported) {
            return result.result as String
        }
        // The text starts with "Tabs(", not the class name, so log output will not match the type
        // name.
        return "Tabs(name=$name, id=$tabId)"
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            13933
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is SearchTab) return false

        // Two tabs are equal only when both name and tabId match.
        if (name != other.name) return false
        if (tabId != other.tabId) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13931
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = name.hashCode()
        // Example: name "a" hashes to 97, so with tabId 2 the result is 31 * 97 + 2 = 3009.
        result = 31 * result + tabId
        return result
    }
}
