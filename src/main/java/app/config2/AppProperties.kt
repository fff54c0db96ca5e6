/*
 * Reads the app's channel string from two sources loaded once, when the object is first used:
 * ID-value entries in the installed package file's signing block, kept as text in apkConfig, and
 * the app.properties asset, kept in assetProperties. The channel getter tries the JSON text stored
 * under one fixed ID first, falls back to the asset property, and caches a non-empty answer in
 * cachedChannel. Each getter, the JSON lookup and the package read first ask PatchProxy and, when
 * it reports the call as supported, use its result instead.
 */
package app.config2

import android.text.TextUtils
import android.util.Log
import apk.signing.ApkSigningBlockParser
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Properties
import org.json.JSONException
import org.json.JSONObject

object AppProperties {
    /**
     * Declared above the init block so it already exists when init loads the asset into it,
     * because Kotlin runs property initializers and init blocks in text order.
     */
    val assetProperties = Properties()
    /**
     * Starts empty, then init replaces it with the parsed entries, or with null when the package
     * path is empty.
     */
    var apkConfig: Map<Int, String>? = HashMap()
    /**
     * Only a non-empty value counts as cached, so an empty or null result makes the next call read
     * both sources again.
     */
    var cachedChannel: String? = null

    val channel: String?
        get() {
            val patchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 6065)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String?
            }
            if (!TextUtils.isEmpty(cachedChannel)) {
                return cachedChannel
            }
            // The package entry wins over the asset, and an empty result falls through to the
            // asset lookup.
            cachedChannel = channelFromAPK
            if (!TextUtils.isEmpty(cachedChannel)) {
                Log.d("AppProperties", "getChannelFromApkConfig " + cachedChannel)
                return cachedChannel
            }
            cachedChannel = channelFromRes
            Log.d(
                "AppProperties", "AppProperties channel " + cachedChannel
            )
            // Callers get an empty string rather than null when neither source has a channel,
            // though cachedChannel itself keeps the null.
            return if (!TextUtils.isEmpty(cachedChannel)) cachedChannel else ""
        }

    private val channelFromRes: String?
        get() {
            val patchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 6074)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as String?
            } else if (assetProperties != null) {
                assetProperties.getProperty("meta_umeng_channel")
            } else ""
        }

    private fun getJsonStringFromAPK(env: Int): JSONObject? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(env), this, null, false, 6072
        )
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        val config: Map<Int, String>? = apkConfig
        // Returns null when no package data was read, the ID is absent, its text is empty or the
        // text is not valid JSON.
        if (config != null && !config.isEmpty() && config.containsKey(env)) {
            val value: String? = config[env]
            if (!TextUtils.isEmpty(value)) {
                try {
                    return JSONObject(value)
                } catch (ignored: JSONException) {
                }
            }
        }
        return null
    }

    private val channelFromAPK: String?
        private get() {
            val patchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 6073)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String?
            }
            val json: JSONObject? = getJsonStringFromAPK(1903654775)
            // optString gives an empty string for a missing key, and a missing JSON object makes
            // this getter return null.
            return json?.optString("meta_umeng_channel", "")
        }

    init {
        //读取包配置
        run {
            val patchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 6069)
            if (!patchProxyResult.isSupported) {
                Log.d("AppProperties", "getPackageCodePath = " + AppConfigDelegate.getContext().getPackageCodePath())
                val path = AppConfigDelegate.getContext().getPackageCodePath()
                // An empty code path leaves no file to read, so every later package lookup returns
                // null.
                if (TextUtils.isEmpty(path)) {
                    apkConfig = null
                } else {
                    val config: MutableMap<Int, String> = HashMap<Int, String>()
                    var raf: RandomAccessFile? = null
                    try {
                        raf = RandomAccessFile(path, "r")
                        val channel: FileChannel = raf.getChannel()
                        // findIdValues turns the located block's buffer into a map from Int IDs to
                        // ByteBuffer values, and any failure here jumps to the outer catch with
                        // config still empty.
                        val map = ApkSigningBlockParser.findIdValues(
                            ApkSigningBlockParser.findSigningBlock(channel).buffer as ByteBuffer
                        ) as LinkedHashMap<*, *>
                        for (entry: Map.Entry<*, *> in map.entries) {
                            if (entry == null) {
                                continue
                            }
                            if (entry.key == null) {
                                continue
                            }
                            // This one ID is never stored in config.
                            val intKey = entry.key as Int
                            if (intKey == 1896449818) {
                                continue
                            }
                            try {
                                val value = entry.value as ByteBuffer
                                val valueBArr = value.array()
                                val offset: Int = value.arrayOffset()
                                // array() returns the whole backing array, so position and limit
                                // are shifted by arrayOffset: for example, offset 8, position 0
                                // and limit 4 copy indices 8 to 11. A buffer with no accessible
                                // array throws, and only that entry is dropped.
                                val valueBuf: ByteArray =
                                    Arrays.copyOfRange(valueBArr, value.position() + offset, value.limit() + offset)
                                config.put(intKey, String(valueBuf))
                            } catch (inner: Throwable) {
                                //某条数据出错，不影响读取其他数据。
                            }
                        }
                        if (raf != null) {
                            try {
                                raf.close()
                            } catch (ign: Throwable) {
                            }
                        }
                    } catch (thr: Throwable) {
                        try {
                            thr.printStackTrace()
                        } finally {
                            if (raf != null) {
                                try {
                                    raf.close()
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                    // Assigned even after a failure, so apkConfig then holds an empty map, not
                    // null.
                    apkConfig = config
                }
            }
        }

        //load app.properties from assets
        try {
            // A missing asset manager or file throws into the catch and leaves assetProperties
            // empty, so channelFromRes returns null.
            val open: InputStream = AppConfigDelegate.getContext().getAssets()?.open("app.properties")!!
            assetProperties.load(open)
            open.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
