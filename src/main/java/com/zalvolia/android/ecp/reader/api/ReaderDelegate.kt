/*
 * Singleton forwarding openFile to the ReaderApi implementation looked up once through
 * AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.reader.api

import android.content.Context
import android.net.Uri
import app.support.utils.AppUtils

object ReaderDelegate : ReaderApi {

  private val delegate = AppUtils.getServiceImpl(
      ReaderApi::class.java) as ReaderApi

  override fun openFile(context: Context, uri: Uri?) {
    delegate.openFile(context, uri)
  }
}
