package com.zalvolia.android.ecp.im.impl

import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.api.IMTabPageSpecApi
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

/**
 * The messages tab of the main screen: its page is the conversation list.
 */
object IMTabPageSpecImpl : IMTabPageSpecApi {

    /**
     * Unread messages of the conversations that are not muted, as last counted from the list.
     */
    @Volatile
    var unreadCount: Long = 0
        private set

    @JvmStatic
    fun getInstance(): IMTabPageSpecImpl {
        return IMTabPageSpecImpl
    }

    /**
     * Counts the tab's red point from the conversations the list shows.
     */
    @JvmStatic
    fun updateRedPoint(conversations: List<Conversation>) {
        unreadCount = conversations.filter { !it.isMute }.sumOf { it.unreadCount }
    }

    override fun getFragment(): LayoutFragment {
        return IMFragment()
    }

    class IMHomeTitleInfo : HomeTitleInfo()

    override fun getIHomeTitleInfo(): HomeTitleInfo {
        return IMHomeTitleInfo()
    }

    override fun getBackgroundDrawable(): Int? = null

    override fun getTabRedPointManager(): TreeTracker? = null
}
