/*
 * Deletes an announcement when called as a plain function of type () -> AnnouncementDeleteResp. It
 * builds a delete request from the item's announcement id and sends it through the account
 * service, then returns that service's response. Two PatchProxy checks run first, and if either is
 * supported, its result is returned instead.
 */
package com.zalvolia.android.ecp.webview.dialog

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AnnouncementDeleteReq
import com.zalvolia.android.ecp.model.AnnouncementDeleteResp
import com.zalvolia.android.webview.api.AnnouncementExtra
import com.zalvolia.android.webview.api.WebItemData

class AnnouncementDeleteAction(private val item: WebItemData) : () -> AnnouncementDeleteResp {
    override fun invoke(): AnnouncementDeleteResp {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16697)
        if (result.isSupported) {
            return result.result as AnnouncementDeleteResp
        }
        val req = AnnouncementDeleteReq().apply {
            // Precondition: item.extra must be an AnnouncementExtra, or this cast throws before
            // any request is sent.
            announcementID = (item.extra as AnnouncementExtra).announcementID
        }
        // This second check is keyed on the request alone, with no instance, so it can only run
        // once the request exists.
        val deleteResult = PatchProxy.proxy(arrayOf(req), null, null, true, 13775)
        if (deleteResult.isSupported) {
            return deleteResult.result as AnnouncementDeleteResp
        }
        return IMApi.IMApiHelper.getAccountService().deleteAnnouncement(req)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
