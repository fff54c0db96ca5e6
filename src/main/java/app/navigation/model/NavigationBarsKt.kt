/*
 * Turns SideBar entries into NavigationBarModel objects. createModels drops entries whose type is
 * outside a fixed set, then createModel maps each remaining entry. The mapping uses the type as
 * both id and type, and picks a selector drawable and a selected-icon drawable from separate
 * tables keyed by type. isMoreId recognises the "more" id, and defaultBar is a prebuilt "more"
 * SideBar. Every function first asks PatchProxy.proxy and returns its result when isSupported is
 * true.
 */
package app.navigation.model

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.SideBar
import com.zalvolia.android.ecp.ui.extension.getString

fun isMoreId(id: String): Boolean {
    val patch = PatchProxy.proxy(arrayOf(id), null, null, true, 12313)
    if (patch.isSupported) {
        return patch.result as Boolean
    }
    return id == "more"
}

fun createModels(navigationBars: List<SideBar>): List<NavigationBarModel> {
    val patch = PatchProxy.proxy(arrayOf(navigationBars), null, null, true, 12315)
    if (patch.isSupported) {
        return patch.result as List<NavigationBarModel>
    }
    // Keeps only the supported sidebar types
    val barsToShow = navigationBars.filter {
        val type = it.type
        val typePatch = PatchProxy.proxy(arrayOf(type), null, null, true, 12314)
        (if (typePatch.isSupported) {
            typePatch.result as Boolean
        } else {
            // The set includes onlineClassroom and more. An entry passes only if its type is
            // listed here and is non-empty, and input order is kept.
            type == "homepage" ||
                    type == "message" ||
                    type == "dalneTia" ||
                    type == "contact" ||
                    type == "schoolCalendar" ||
                    type == "onlineClassroom" ||
                    type == "dataBoard" ||
                    type == "classManagement" ||
                    type == "more"
        }) && !TextUtils.isEmpty(it.type)
    }
    return barsToShow.map { it.createModel() }
}

fun SideBar.createModel(): NavigationBarModel {
    val patch = PatchProxy.proxy(arrayOf(this), null, null, true, 12316)
    if (patch.isSupported) {
        return patch.result as NavigationBarModel
    }
    val id = type
    val name = name
    val iconPatch = PatchProxy.proxy(arrayOf(id), null, null, true, 12317)
    val res = if (iconPatch.isSupported) {
        iconPatch.result as Int
    } else {
        // There is no case for onlineClassroom, so it gets more_selector like more itself; for
        // example, type dataBoard gives dashboard_selector, with id and type both set to
        // dataBoard.
        when (id) {
            "homepage" -> R.drawable.home_selector
            "message" -> R.drawable.news_selector
            "dalneTia" -> R.drawable.cloud_disk_selector
            "contact" -> R.drawable.contact_selector
            "schoolCalendar" -> R.drawable.calendar_selector
            "dataBoard" -> R.drawable.dashboard_selector
            "classManagement" -> R.drawable.class_selector
            else -> R.drawable.more_selector
        }
    }
    val iconURL = iconURL
    val linkURL = linkURL
    val additionalIcon = additionalIconURL
    // Chosen by type from a second table, so the selector icon and the selected icon can differ
    // for the same type.
    val additionalIconRes = codeToSelectedIcon()
    return NavigationBarModel(id, id, name, res, iconURL, linkURL, additionalIcon, additionalIconRes, this)
}

/**
 * Built when this file's top-level properties are initialised, so its name is read through
 * getString from R.string.more at that moment; its three URLs are empty strings.
 */
val defaultBar = SideBar().apply {
    type = "more"
    name = getString(R.string.more)
    iconURL = ""
    linkURL = ""
    additionalIconURL = ""
}

fun SideBar.codeToSelectedIcon(): Int {
    val codeStr = type
    val patch = PatchProxy.proxy(arrayOf(codeStr), null, null, true, 12318)
    if (patch.isSupported) {
        return patch.result as Int
    }
    // dalneTia, onlineClassroom, more and any unlisted type all get tab_ic_cloud_pre.
    return when (codeStr) {
        "homepage" -> R.drawable.tab_ic_home_pre
        "message" -> R.drawable.tab_ic_im_pre
        "contact" -> R.drawable.tab_ic_contact_pre
        "schoolCalendar" -> R.drawable.tab_ic_calendar_pre
        "dataBoard" -> R.drawable.tab_ic_dashboard_pre
        "classManagement" -> R.drawable.tab_ic_class_pre
        else -> R.drawable.tab_ic_cloud_pre
    }
}
