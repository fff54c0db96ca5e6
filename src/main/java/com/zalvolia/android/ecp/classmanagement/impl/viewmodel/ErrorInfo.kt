/*
 * Exposes a create-class response's baseResp status code and message as the tracker's ErrorInfo,
 * read again on each access.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassResp

class ErrorInfo(private val resp: TeacherCreateInterestClassResp) :
  app.tracker.api.ErrorInfo {

  override val errNo: Int
    get() = resp.baseResp.statusCode

  override val errTips: String
    get() = resp.baseResp.statusMessage
}
