/*
 * Singleton that forwards each ContactsApi call unchanged to the implementation obtained from
 * AppUtils. Callers can launch either picker variant, open a user card or check multiple roles
 * without depending on that implementation. Arguments and results pass straight through, and the
 * suspend call keeps its suspension.
 */
package com.zalvolia.android.ecp.contact.api

import android.content.Context
import androidx.fragment.app.Fragment
import app.contact.selection.ContactSelection
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp

object ContactsDelegate : ContactsApi {

    private val delegate = AppUtils.getServiceImpl(ContactsApi::class.java)

    override fun launchContactsPicker(
        context: Context,
        requestCode: Int,
        selection: ContactSelection
    ) {
        delegate.launchContactsPicker(context, requestCode, selection)
    }

    override fun launchContactsPicker(
        fragment: Fragment,
        requestCode: Int,
        selection: ContactSelection
    ) {
        delegate.launchContactsPicker(fragment, requestCode, selection)
    }

    override fun launchUserCard(context: Context, userId: Long) {
        delegate.launchUserCard(context, userId)
    }

    /**
     * Suspends the calling coroutine until the delegate returns its response.
     */
    override suspend fun checkUserMultiRole(req: CheckUserMultiRoleReq): CheckUserMultiRoleResp {
        return delegate.checkUserMultiRole(req)
    }
}
