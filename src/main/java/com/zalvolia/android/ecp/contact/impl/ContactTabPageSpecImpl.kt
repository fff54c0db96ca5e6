/*
 * Supplies the contact tab's pieces from one shared object: each call builds a fresh
 * ContactsHomeFragment or empty ContactHomeTitleInfo, while the background drawable and red-point
 * tracker are null.
 */
package com.zalvolia.android.ecp.contact.impl

import com.zalvolia.android.ecp.contact.api.ContactTabPageSpecApi
import com.zalvolia.android.ecp.contact.impl.ui.home.ContactsHomeFragment
import home.tabs.LayoutFragment
import tree.node.TreeTracker
import kotlin.jvm.JvmStatic

object ContactTabPageSpecImpl: ContactTabPageSpecApi{
    /**
     * Exposes the object itself as a static method, so Java callers reach the same single
     * instance.
     */
    @JvmStatic
    fun getInstance(): ContactTabPageSpecImpl {
        return ContactTabPageSpecImpl
    }
    override fun getFragment(): LayoutFragment {
        return ContactsHomeFragment()
    }

    class ContactHomeTitleInfo(): home.tabs.HomeTitleInfo(){


    }

    override fun getIHomeTitleInfo(): home.tabs.HomeTitleInfo {
        return ContactHomeTitleInfo()
    }

    override fun getBackgroundDrawable(): Int? = null

    override fun getTabRedPointManager(): TreeTracker? = null


}
