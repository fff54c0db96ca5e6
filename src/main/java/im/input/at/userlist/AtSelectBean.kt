/*
 * Holds one member row of the mention picker: uid, display name, the index letter used for section
 * headers ("-1" is shown as "#" by the adapter and observer) and a mutable selected flag. equals,
 * hashCode and toString are written by hand. Each first defers to PatchProxy and otherwise uses
 * all four properties.
 */
package im.input.at.userlist

import com.bytedance.hotfix.PatchProxy

/**
 * 成员信息
 */
data class AtSelectBean(
    @JvmField val uid: Long = 0,
    val name: String = "",
    var headIndex: String = "#",
    @JvmField var selected: Boolean = false
) {

    /**
     * headIndex and selected are vars that take part in equality, so changing either one changes
     * equals and hashCode for a bean already kept in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, null, false, 9998)
        if (result.isSupported) return result.result as Boolean
        if (this === other) return true
        if (other !is AtSelectBean) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (headIndex != other.headIndex) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9997)
        if (result.isSupported) return result.result as Int
        // Chains the fields by multiplying by 31 after each one; selected adds 1 when true and 0
        // when false.
        var hash = uid.hashCode() * 31
        hash = (hash + name.hashCode()) * 31
        hash = (hash + headIndex.hashCode()) * 31
        return hash + if (selected) 1 else 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9999)
        if (result.isSupported) return result.result as String
        return "AtSelectBean(uid=$uid, name=$name, headIndex=$headIndex, isSelect=$selected)"
    }
}
