/*
 * Contract for opening a file, given by a Uri that may be null, from a Context.
 */
package com.zalvolia.android.ecp.reader.api

import android.content.Context
import android.net.Uri
import com.bytedance.news.common.service.manager.IService

interface ReaderApi : IService {
    fun openFile(context: Context, uri: Uri?)
}
