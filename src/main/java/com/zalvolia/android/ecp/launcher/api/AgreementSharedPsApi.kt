/*
 * Declares the service contract that reports whether the user agreement should be shown.
 */
package com.zalvolia.android.ecp.launcher.api

import com.bytedance.news.common.service.manager.IService

interface AgreementSharedPsApi : IService {
  fun shouldShowAgreement(): Boolean
}
