/*
 * Supplies image-loading settings through IImageConfig, where the host allowlist is the only value
 * this class fills in. The allowlist is picked per environment from getAdminUseBoe, and the disk
 * cache directory, bitmap memory cache size and bitmap config all return null.
 */
package com.zalvolia.android.ecp.impl

import android.graphics.Bitmap

import com.bytedance.edu.config.api.image.IImageConfig
import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator

import app.animation.UiUtils

import java.io.File

class ImageConfigImpl: IImageConfig {

    companion object{
        private const val TAG = "ImageConfigImpl"
    }

    /**
     * The getter has no backing field, so the list is rebuilt and logged on every read and follows
     * the current flag value.
     */
    override val cacheNoHostAllowlist: Array<String>
        get(){
            val isBoeLine = EnvManagerDelegator.getAdminUseBoe()
            // A true flag gives the two-host list; a false flag gives the four-host list.
            val hostList = if(isBoeLine){
                arrayOf(
                    "sf0-sign-boe.bytedance.net",
                    "lf3-static.bytednsdoc.com"
                )

            }else{
                arrayOf(
                    "lf3-ecp-saas-sign.bytetos.com",
                    "lf6-ecp-saas-sign.bytetos.com",
                    "lf9-ecp-saas-sign.bytetos.com",
                    "lf26-ecp-saas-sign.bytetos.com"
                )
            }
            LogDelegator.i(TAG, "getCacheNoHostAllowlist: $isBoeLine ${UiUtils.toJsonSafe(hostList)}")
            return hostList
        }

    override fun getDiskCacheDir(): File? {
        return null
    }

    override fun getMaxBitmapMemoryCacheSize(): Long? {
        return null
    }

    override fun getBitmapConfig(): Bitmap.Config? {
        return null
    }
}
