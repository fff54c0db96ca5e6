/*
 * Holds launcher preferences in the "ecp_launcher_module_prefs" store. TypeDelegationPrefs is
 * given a lambda that returns the current user's id as a string. splashImageInfo and productShow
 * are hand-written properties that call their delegate objects with the matching KProperty taken
 * from delegatedProperties. Each accessor first lets PatchProxy take over.
 */
package com.zalvolia.android.ecp.launcher.store

import app.base.store.ext.getStore
import app.prefs.delegate.TypeDelegationPrefs
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlin.reflect.KProperty

object LauncherStore : TypeDelegationPrefs(
    StoreFactoryDelegator
        .getStore("ecp_launcher_module_prefs"),
    {
        // supplies the current user's id, or 0 when no user info is available
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),null,null,false,11538)
        if (result.isSupported) result.result as String
        else {
            val userid = UserInfoDelegate
                .currentSelfUserInfo()?.userID ?: 0L
            // With no user info the id is 0L, so the lambda returns "0".
            userid.toString()
        }
    }
) {
    // Order matters: the accessors fetch splashImageInfo at index 0 and productShow at index 1 by
    // position.
    private val delegatedProperties = arrayOf<KProperty<*>>(::splashImageInfo, ::productShow)

    // Falls back to a SplashImageInfo with a null map when nothing is stored under the key.
    private val splashImageInfoDelegate = PrefParcelableUserKey(
        "splash_image_info",
        SplashImageInfo::class.java,
        SplashImageInfo(null)
    )
    // Both accessors pass this object and the property from index 0, so the delegate sees the same
    // arguments that `by` delegation would give it.
    var splashImageInfo: SplashImageInfo
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11539)
            return if (result.isSupported)
                result.result as SplashImageInfo
            else
                splashImageInfoDelegate.getValue(this, delegatedProperties[0])
        }
        set(info) {if (PatchProxy.proxy(arrayOf<Any>(info),this,null,false,11541).isSupported)return
            splashImageInfoDelegate.setValue(this, delegatedProperties[0],info)}

    private val productShowDelegate = PrefValue(
        "splash_image_info",
        false
    )
    // The setter hands its Boolean to PatchProxy as a byte, 1 for true and 0 for false, before
    // writing through the delegate. Unset, it reads false.
    var productShow: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11540)
            return if (result.isSupported)
                result.result as Boolean
            else
                productShowDelegate.getValue(this, delegatedProperties[1])
        }
        set(b) {if (PatchProxy.proxy(arrayOf<Any>((if (b) 1 else 0).toByte()),this,null,false,11542).isSupported)return
            productShowDelegate.setValue(this, delegatedProperties[1],b)}
}
