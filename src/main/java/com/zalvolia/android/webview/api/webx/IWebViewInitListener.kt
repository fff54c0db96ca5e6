/*
 * Defines a Parcelable web view init listener that binds to a Lifecycle and reports through an
 * InitCallback.
 */
package com.zalvolia.android.webview.api.webx

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import app.base.web.ResultCallback

interface IWebViewInitListener: Parcelable {

    fun bindLifecycle(lifecycle: Lifecycle)

    fun setInitCallback(callback: ResultCallback.InitCallback)

}
