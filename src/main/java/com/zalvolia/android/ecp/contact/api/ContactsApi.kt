package com.zalvolia.android.ecp.contact.api

import android.content.Context
import androidx.fragment.app.Fragment
import app.contact.selection.ContactSelection
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp

/**
 * Interface for contacts service
 */
public interface ContactsApi : IService {

    /**
     * Launch contacts picker from the given [context][Context]
     */
    public fun launchContactsPicker(
        context: Context,
        requestCode: Int,
        selection: ContactSelection
    )

    /**
     * Launch contacts picker from the given [fragment][Fragment]
     */
    public fun launchContactsPicker(
        fragment: Fragment,
        requestCode: Int,
        selection: ContactSelection
    )

    /**
     * Launch user card
     */
    public fun launchUserCard(context: Context, userId: Long)

    /**
     * Suspending call, so it must be invoked from a coroutine or another suspend function.
     */
    public suspend fun checkUserMultiRole(req: CheckUserMultiRoleReq): CheckUserMultiRoleResp
}
