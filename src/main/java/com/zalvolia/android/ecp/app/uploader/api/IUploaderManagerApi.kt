/*
 * Service interface for uploader setup. openOfficialALog may return null instead of true or false.
 */
package com.zalvolia.android.ecp.app.uploader.api

import com.bytedance.news.common.service.manager.IService

interface IUploaderManagerApi : IService {

    fun init()

    fun openOfficialALog(): Boolean?
}
