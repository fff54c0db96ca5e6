/*
 * Service contract that supplies an optional Android context and a debug flag.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.interfaces

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface IMvRxConfig : IService {

    val context: Context?

    val isDebug: Boolean

}
