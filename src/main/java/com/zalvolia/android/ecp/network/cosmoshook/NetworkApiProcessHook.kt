/*
 * Supplies common request parameters to the network layer. Before each putCommonParams or
 * addCommonParams call, it refreshes four custom parameters in StringBuilderUtils: region, carrier
 * region, app version and network type. It then hands the map or URL work to StringBuilderUtils.
 * The carrier region comes from stored preferences and falls back to the SIM country. The other
 * hook methods either start the settings fetch or leave requests untouched.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.bdinstall.Level
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.network.INetworkApiProcessHook
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.zalvolia.android.ecp.network.ttnet.CarrierRegionSharedPs
import com.ss.android.common.applog.AppLog

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import lib.ext.core.applog.params.StringBuilderUtils
import lib.ext.core.settings.SettingsConfig
import lib.ext.core.settings.fetch.SettingsFetchState

import kotlin.jvm.JvmStatic

object NetworkApiProcessHook : INetworkApiProcessHook {

    private const val KEY_REGION = "region"
    private const val KEY_CARRIER_REGION = "carrier_region"
    private const val KEY_APP_VERSION = "app_version"
    private const val KEY_NETWORK_TYPE = "net_type"
    private const val KEY_HOST_ABI = "host_abi"

    /**
     * Refreshes the custom params first so the delegate sees current values, then fills the given
     * map at Level.L0.
     */
    override fun putCommonParams(params: MutableMap<String, String>?, isApi: Boolean) {
        adbBizCustomParams()
        StringBuilderUtils.putCommonParams(params, isApi, Level.L0)
    }

    /**
     * Turns off dynamic timeout on every call, refreshes the custom params, and returns the URL as
     * StringBuilderUtils rewrites it.
     */
    override fun addCommonParams(url: String?, isApi: Boolean): String? {
        //禁用掉动态超时
        NetworkParams.setDynamicTimeOutEnable(false)
        adbBizCustomParams()
        val appLogFlag = AppLog.L
        return StringBuilderUtils.addCommonParams(url,isApi)
    }

    /**
     * Overwrites the four custom params on every call, so a change of network type or region shows
     * up in the next request without any cache to clear.
     */
    private fun adbBizCustomParams(){
        StringBuilderUtils.putCustomParam("region",AppConfigDelegate.region)
        StringBuilderUtils.putCustomParam("carrier_region",getCarrierRegion())
        StringBuilderUtils.putCustomParam("app_version",AppConfigDelegate.versionName)
        StringBuilderUtils.putCustomParam("net_type",NetworkUtils.getNetworkTypeFast(AppConfigDelegate.context).name)
    }

    // Falls back to the SIM country when no carrier region is stored
    private fun getCarrierRegion(): String {
        var localCountry = CarrierRegionSharedPs.getCarrierRegion()
        // A non-empty stored value wins, so a stored "DE" is returned without touching
        // TelephonyManager.
        return if (localCountry != ""){
            localCountry
        }else{
            // A failure to get the service or read the SIM country is printed and the stored value
            // is kept; a SIM ISO of "us" becomes "US".
            try {
                localCountry =
                    (AppConfigDelegate.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.uppercase()
            }catch (e:Throwable){
                e.printStackTrace()
            }
            localCountry ?: ""
        }

    }

    override fun onTryInit() {
        val appLogFlag = AppLog.L
        SettingsFetchState.tryInit(SettingsConfig.instance, -1L)
    }


    /**
     * Returns null for every level, so this hook adds no level-specific params.
     */
    override fun getCommonParamsByLevel(level:Int): Map<String,String>? {
        return null
    }

    override fun handleApiOk(url: String, sendTime: Long, requestContext: BaseHttpRequestInfo?) {
    }

    override fun handleApiError(
        url: String,
        ex: Throwable,
        sendTime: Long,
        requestContext: BaseHttpRequestInfo?
    ) {
    }

    /**
     * Adds nothing: the URL comes back unchanged, whatever host prefixes are passed.
     */
    override fun addRequestVertifyParams(
        url: String,
        isApi: Boolean,
        vararg host_prefixs: Any
    ): String {
        return url
    }

    @JvmStatic
    val inst: NetworkApiProcessHook
        get() = this
}
