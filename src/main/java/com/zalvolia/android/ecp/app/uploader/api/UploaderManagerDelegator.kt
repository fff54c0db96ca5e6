/*
 * Singleton that forwards each IUploaderManagerApi call to an implementation fetched once from
 * AppUtils.getServiceImpl when the object is first initialized.
 */
package com.zalvolia.android.ecp.app.uploader.api

import app.support.utils.AppUtils

object UploaderManagerDelegator: IUploaderManagerApi {

    private val delegate: IUploaderManagerApi =
        AppUtils.getServiceImpl(IUploaderManagerApi::class.java)


    override fun init() {
        delegate.init()
    }

    override fun openOfficialALog(): Boolean? {
        return delegate.openOfficialALog()
    }
}
