/*
 * Supplies APM common parameters from AppLog. Each getCommonParams call fills a new HashMap
 * through StringBuilderUtils at Level.L0. The user id is converted to Long, and no real session id
 * is given.
 */
package app.monitor

import apm.params.CommonParamsSource
import com.bytedance.bdinstall.Level
import com.ss.android.common.applog.AppLog
import lib.ext.core.applog.params.StringBuilderUtils
import java.util.HashMap

internal class CommonParamsProvider : CommonParamsSource {
    override fun getCommonParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        StringBuilderUtils.putCommonParams(params, true, Level.L0)
        return params
    }

    override fun getUserIdAsLong(): Long {
        return AppLog.getUserId().toLong()
    }

    override fun getSessionId(): String {
        return ""
    }
}
