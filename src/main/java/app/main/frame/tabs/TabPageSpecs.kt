/*
 * Maps a tab id string to the HomeTabProvider that serves it, and derives the tab's title info and
 * red-point tracker from that provider. getTabPageSpec is the single lookup, and getHomeTitleInfo
 * and getRedPointManager call it on every request. Most ids need their service found through
 * ServiceManager before their delegator is used. dataBoard skips that check, and any other id gets
 * EmptyTabPageSpecDelegator. Every public method first consults PatchProxy.proxy and returns its
 * result when it reports isSupported.
 */
package app.main.frame.tabs

import home.tabs.HomeTabProvider
import home.tabs.HomeTitleInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ServiceManager
import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecApi
import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.api.ContactTabPageSpecApi
import com.zalvolia.android.ecp.dalnetia.api.IDalneTiaTabPageApi
import com.zalvolia.android.ecp.home.api.HomeTabPageSpecApi
import com.zalvolia.android.ecp.im.api.IMTabPageSpecApi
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
     * Unknown ids, and tabs whose implementation the service lookup doesn't find, fall back to
     * EmptyTabPageSpecDelegator, so every id yields a provider instead of failing.
     */
    fun getTabPageSpec(id: String): HomeTabProvider {
        // The proxy is consulted before the id is matched, so a supported result overrides every
        // branch below.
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
        // Ids match exactly and case-sensitively. For example, "Homepage" is not "homepage" and
        // gets the empty tab.
        return when (id) {
            "homepage" -> {
                // found calls the lambda only when ServiceManager returns the service, so
                // HomeTabPageSpecDelegator is not used otherwise.
                found(HomeTabPageSpecApi::class.java) { HomeTabPageSpecDelegator }
            }
            "dataBoard" -> {
                // Returned directly, with no service check, so this id never falls back to the
                // empty tab.
                DataBoardTabPageSpecDelegator
            }
            "schoolCalendar" -> {
                found(CalendarTabPageSpecApi::class.java) { CalendarTabPageSpecDelegator }
            }
            "classManagement" -> {
                // If getInstance returns null after the service is found, the !! throws instead of
                // falling back to the empty tab.
                found(IClassManagementApi::class.java) { ClassManagementUtils.getInstance()!! }
            }
            "contact" -> {
                found(ContactTabPageSpecApi::class.java) { ContactTabPageSpecDelegator }
            }
            "dalneTia" -> {
                found(IDalneTiaTabPageApi::class.java) { DalneTiaTabPageSpecDelegator }
            }
            "message" -> {
                found(IMTabPageSpecApi::class.java) { IMTabPageSpecDelegator }
            }
            else -> {
                EmptyTabPageSpecDelegator
            }
        }
    }

    /** The tab's provider when the service lookup finds its implementation, else the empty tab's. */
    private fun <T : IService> found(api: Class<T>, provider: () -> HomeTabProvider): HomeTabProvider =
        if (ServiceManager.getService(api) != null) provider() else EmptyTabPageSpecDelegator

    /**
     * Returns whatever tracker the chosen provider reports, including EmptyTabPageSpecDelegator's
     * when the id is unknown or its service is missing.
     */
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
