package app.main.frame.tabs

import home.tabs.HomeTabProvider
import home.tabs.HomeTitleInfo
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import com.zalvolia.android.ecp.dalnetia.api.DalneTiaTabPageSpecDelegator
import com.zalvolia.android.ecp.contact.api.ContactTabPageSpecDelegator
import com.zalvolia.android.ecp.home.api.HomeTabPageSpecDelegator
import com.zalvolia.android.ecp.im.api.IMTabPageSpecDelegator
import com.zalvolia.android.ecp.main.frame.impl.temp.DataBoardTabPageSpecDelegator
import com.zalvolia.android.ecp.main.frame.impl.temp.EmptyTabPageSpecDelegator
import androidx.collection.ArrayMap
import tree.node.NodeListener
import tree.node.TreeTracker

/**
 * Maps tab ids to providers. Title info and the red point tracker both come from the provider that
 * getTabPageSpec returns.
 */
object TabPageSpecs {
    val specCache = ArrayMap<String, NodeListener>()

    public fun getHomeTitleInfo(id: String): HomeTitleInfo {
        val result = PatchProxy.proxy(
            arrayOf(id),
            this,
            null,
            false,
            12456
        )
        if (result.isSupported) {
            return result.result as HomeTitleInfo
        }
        return getTabPageSpec(id).getIHomeTitleInfo()
    }

    /**
     * Unknown ids fall back to EmptyTabPageSpecDelegator, so every id yields a provider instead of
     * failing.
     */
    fun getTabPageSpec(id: String): HomeTabProvider {
        val result = PatchProxy.proxy(
            arrayOf(id),
            this,
            null,
            false,
            12458
        )
        if (result.isSupported) {
            return result.result as HomeTabProvider
        }
        return when (id) {
            "homepage" -> {
                HomeTabPageSpecDelegator
            }
            "dataBoard" -> {
                DataBoardTabPageSpecDelegator
            }
            "schoolCalendar" -> {
                CalendarTabPageSpecDelegator
            }
            "classManagement" -> {
                // Throws NullPointerException when getInstance returns null, unlike every other
                // branch here.
                ClassManagementUtils.getInstance()!!
            }
            "contact" -> {
                ContactTabPageSpecDelegator
            }
            "dalneTia" -> {
                DalneTiaTabPageSpecDelegator
            }
            "message" -> {
                IMTabPageSpecDelegator
            }
            else -> {
                EmptyTabPageSpecDelegator
            }
        }
    }

    fun getRedPointManager(id: String): TreeTracker? {
        val result = PatchProxy.proxy(
            arrayOf(id),
            this,
            null,
            false,
            12460
        )
        if (result.isSupported) {
            return result.result as TreeTracker
        }
        return getTabPageSpec(id).getTabRedPointManager()
    }
}
