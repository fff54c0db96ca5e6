/*
 * Supplies the IFrankieConfig callbacks with app identity values and performs the configuration
 * request over the network. Every method except getApplication and isMainProcess first passes its
 * arguments to PatchProxy.proxy with a fixed number, and returns that result whenever it reports
 * isSupported. Otherwise the method runs its own body. Identity values come from AppConfigDelegate
 * and AppLog. The application and the main-process flag are fixed by the constructor.
 */
package app.hotfix.config

import android.app.Application
import android.util.Log
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.network.api.TTNetHandlerDel
import com.bytedance.frankie.IFrankieConfig
import com.bytedance.hotfix.PatchProxy
import com.ss.android.common.applog.AppLog

/**
 * Both constructor values are stored unchanged and handed back as they are by getApplication and
 * isMainProcess, so nothing in this class changes after construction.
 */
class HotfixConfig(
    private val mainProcess: Boolean,
    private val application: Application
) : IFrankieConfig {

    override fun executePatchRequest(
        maxSize: Int,
        pluginConfigServerUrl: String,
        localPatchInfoBytes: ByteArray,
        contentType: String
    ): String? {
        val proxy = PatchProxy.proxy(
            arrayOf(
                maxSize,
                pluginConfigServerUrl,
                localPatchInfoBytes,
                contentType
            ),
            this,
            null,
            false,
            8286
        )
        if (proxy.isSupported) return proxy.result as String?
        val header = HashMap<String, String>()
        // Posts localPatchInfoBytes to pluginConfigServerUrl with an empty header map, the
        // caller's maxSize and contentType, and GZIP compression.
        val response = TTNetHandlerDel.post(
            pluginConfigServerUrl,
            header,
            maxSize,
            localPatchInfoBytes,
            NetworkUtils.CompressType.GZIP,
            contentType
        )
        var resultJsonString: String? = null
        // When the response or its body is null, the labelled return leaves the block before the
        // assignment happens, so the method returns null and logs nothing; only a non-null body is
        // logged and returned.
        run EAGER@{
            response?.apply {
                resultJsonString = body() ?: return@EAGER
                Log.d("HotfixConfig", "response=$resultJsonString")
            }
        }
        return resultJsonString
    }

    override fun getAppId(): String? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, null, false, 8283)
        return if (proxy.isSupported) proxy.result as String? else AppConfigDelegate.getAid()
            .toString()
    }

    override fun getApplication(): Application? {
        return application
    }

    override fun getChannel(): String? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, null, false, 8282)
        return if (proxy.isSupported) proxy.result as String? else AppConfigDelegate.getChannel()
    }

    override fun getDeviceId(): String? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, null, false, 8284)
        return if (proxy.isSupported) proxy.result as String? else AppLog.getDeviceId()
    }

    override fun getUpdateVersionCode(): String? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, null, false, 8285)
        return if (proxy.isSupported) proxy.result as String? else AppConfigDelegate.getUpdateVersionCode()
            .toString()
    }

    override fun isMainProcess(): Boolean {
        return mainProcess
    }

    /** The receiver of the hotfix start-up calls that SlardarInitTask makes. */
    companion object
}
