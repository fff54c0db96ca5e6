/*
 * Holds one navigation bar entry built from a SideBar: its id, type, name, icon resources and
 * URLs, plus the source SideBar itself. Each of equals, hashCode and toString first calls
 * PatchProxy.proxy. When the returned object reports isSupported, the method returns that object's
 * result instead of running its body. Otherwise it computes the usual data-class result over all
 * nine fields.
 */
package app.navigation.model

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.SideBar

data class NavigationBarModel(val id: String,
                              val type: String,
                              val name: String,
                              val iconDrawableRes: Int,
                              val iconURL: String,
                              val linkURL: String,
                              val additionalIconURL: String,
                              val additionalIconDrawableRes: Int,
                              val sideBar: SideBar) {

    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this, null, false, 12284)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is NavigationBarModel) {
            return false
        }
        // Equal only when all nine constructor fields match, with sideBar compared by SideBar's
        // own equality.
        return id == other.id &&
                type == other.type &&
                name == other.name &&
                iconDrawableRes == other.iconDrawableRes &&
                iconURL == other.iconURL &&
                linkURL == other.linkURL &&
                additionalIconURL == other.additionalIconURL &&
                additionalIconDrawableRes == other.additionalIconDrawableRes &&
                sideBar == other.sideBar
    }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this, null, false, 12283)
        if (patch.isSupported) {
            return patch.result as Int
        }
        // Folds the fields in constructor order, multiplying by 31 before adding each one; for
        // example, an id hash of 1 and a type hash of 2 give 1*31+2 = 33. Int resources are added
        // directly, overflow wraps, and the fields match those in equals.
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + iconDrawableRes
        result = result * 31 + iconURL.hashCode()
        result = result * 31 + linkURL.hashCode()
        result = result * 31 + additionalIconURL.hashCode()
        result = result * 31 + additionalIconDrawableRes
        result = result * 31 + sideBar.hashCode()
        return result
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, null, false, 12285)
        if (patch.isSupported) {
            return patch.result as String
        }
        // Lists all nine fields in declaration order, with sideBar printed by its own toString.
        return "NavigationBarModel(id=$id, type=$type, name=$name, iconDrawableRes=$iconDrawableRes, " +
                "iconURL=$iconURL, linkURL=$linkURL, additionalIconURL=$additionalIconURL, " +
                "additionalIconDrawableRes=$additionalIconDrawableRes, sideBar=$sideBar)"
    }
}
