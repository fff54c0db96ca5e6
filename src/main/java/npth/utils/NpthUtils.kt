/*
 * Gathers static helpers for the crash reporter and the code around it: JSON lookups along key
 * paths, reading and writing files and properties, zipping, a plain HTTP GET, network and storage
 * facts, process dumps, and crash upload requests built from a dump directory. The apm6_sdk
 * directory in the app's files directory is the root for the header, log, persistent and flush
 * directories. Each of these is created on the first call of its getter, cached in a field of this
 * object, and guarded by this object's lock. Cache directories of versions are sorted into the
 * latest and older ones, and the older ones are handled under update, select and using locks. The
 * *Default methods swap in fixed values for the arguments whose mask bits are set before calling
 * the tracker, store, quality stat or image loader.
 */
package npth.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.webkit.WebResourceResponse
import android.widget.ImageView
import sdk.vendor.apm.log.ApmLogger
import apm.foundation.util.MatchCondition
import app.handler.WakeUpService
import app.image.listener.ImageResultCallback
import app.kv.KeyValueStore
import app.tracker.api.ErrorInfo
import app.tracker.api.ParamsCarrier
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.crash.CrashType
import com.bytedance.crash.entity.Header
import com.bytedance.crash.upload.CrashUploader.NetworkType
import com.bytedance.crash.util.JSONWriter
import com.bytedance.crash.util.NativeTools
import com.bytedance.edu.config.api.ITrackerManager
import com.bytedance.edu.image.extension.IdentityMapForUrl
import com.bytedance.edu.image.extension.LoadUrlAction
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.SimpleControllerSingleViewModel
import com.bytedance.edu.quality.api.DefaultErrNo
import com.bytedance.edu.quality.api.IQualityStat
import com.bytedance.edu.store.api.IStoreFactory
import com.bytedance.frameworks.core.encrypt.RequestEncryptUtils
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.geckox.utils.FileLock
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread
import app.gecko2.GeckoConfig
import gecko.GeckoDebugParams
import gecko.file.DeleteFileTask
import gecko.file.VersionDirFilter
import gecko.lock.SelectLock
import gecko.lock.UpdateLock
import gecko.lock.UsingLock
import gecko.thread.GeckoExecutors
import image.toolkit.loader.api.AppImageRequest
import monitor.FrankieDepend
import monitor.FrankieInitTask
import monitor.FrankieLogger
import monitor.FrankieReporter
import npth.NpthCore
import npth.config.CrashSettings
import npth.config.LogcatDumpTask
import npth.ensure.EnsureManager
import npth.entity.CrashPayload
import npth.entity.UploadRequest
import npth.reflect.JavaCalls
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import patch.config.PatchConfig
import patch.manager.PatchLog
import patch.manager.PatchMonitor
import upload.UploadUrls
import lib.base.common.util.process.ProcessUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.LinkedList
import java.util.Properties
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object NpthUtils {
    @JvmField
    var dateFormat: DateFormat? = null
    /**
     * Cache for getSlardarProperties: filled on the first call, even with an empty map when the
     * asset can't be read, and never reloaded.
     */
    @JvmField
    var slardarProps: MutableMap<String, Any>? = null
    /**
     * Cache for getPersistentFile. It stays null after a failed attempt, so the next call tries
     * again.
     */
    @JvmField
    var binFile: File? = null
    /**
     * Set by getFlushDir on its first call and reused afterwards. persistentDir, logDir and
     * headerDir below work the same way with their own getters.
     */
    @JvmField
    var flushDir: File? = null
    @JvmField
    var persistentDir: File? = null
    /**
     * Set by getApmDir; the other directory fields are children of it.
     */
    @JvmField
    var apmDir: File? = null
    @JvmField
    var logDir: File? = null
    @JvmField
    var headerDir: File? = null
    @JvmField
    var cachedString: String? = null

    /**
     * Follows the keys to the parent object, then reads the last key with optInt. A missing path,
     * a missing last key or a non-numeric value all give defaultValue. Example: keys a, b on
     * {"a":{"b":3}} give 3.
     */
    @JvmStatic
    fun getJsonInt(json: JSONObject?, defaultValue: Int, vararg keys: String): Int {
        val parent = getParentJson(json, *keys) ?: return defaultValue
        val value = parent.optInt(keys[keys.size - 1], defaultValue)
        logInfoWithTag("JSONUtil", "normal get jsonInt: " + keys[keys.size - 1] + " : " + value)
        return value
    }

    /**
     * Reads the stream to its end in 8 KB chunks and closes it, so callers must not read from the
     * stream afterwards.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readStreamBytes(stream: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (true) {
            val read = stream.read(buffer)
            if (-1 == read) {
                break
            }
            output.write(buffer, 0, read)
        }
        stream.close()
        return output.toByteArray()
    }

    /**
     * Creates the header directory under the apm directory on the first call and caches it. The
     * result of mkdirs is not checked, so the cached File is returned even if the directory could
     * not be made. Unlike its siblings, this getter logs any exception and returns the field,
     * which may still be null.
     */
    @JvmStatic
    @Synchronized
    fun getHeaderDir(): File? {
        try {
            if (headerDir == null) {
                headerDir = File(getApmDir(), "header")
                if (!headerDir!!.exists()) {
                    headerDir!!.mkdirs()
                }
            }
        } catch (e: Exception) {
            ApmLogger.logError("APM-SDK", "header", e)
        }
        return headerDir
    }

    /**
     * Writes each element's toString on its own line, separated by a comma. Example: elements 1
     * and 2 give the lines "[", "1, ", "2", "]". A null or empty collection gives "[]", and a null
     * element throws NullPointerException.
     */
    @JvmStatic
    fun <E> collectionToString(collection: Collection<E>?): String {
        if (collection != null && collection.size != 0) {
            val builder = StringBuilder("[\n")
            val iterator = collection.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (iterator.hasNext()) {
                    builder.append(item!!.toString())
                    builder.append(", \n")
                    continue
                }
                builder.append(item!!.toString())
                builder.append("\n")
            }
            return builder.append("]").toString()
        }
        return "[]"
    }

    /**
     * Walks down [json] along all keys but the last and returns the object that holds the last key.
     */
    @JvmStatic
    fun getParentJson(json: JSONObject?, vararg keys: String): JSONObject? {
        // A null json is logged together with a new RuntimeException, so the debug log shows the
        // calling stack, and null is returned.
        if (json == null) {
            logErrorWithThrowable("JSONUtil", "err get JsonFromParent: null json", RuntimeException())
            return null
        }
        var current: JSONObject? = json
        // Only the keys before the last are walked. With keys a, b, c it returns json.a.b and the
        // caller reads c; with a single key the loop is empty and json itself is returned.
        for (index in 0 until keys.size - 1) {
            current = current!!.optJSONObject(keys[index])
            if (current == null) {
                logInfoWithTag("JSONUtil", "err get json: not found node:" + keys[index])
                return null
            }
        }
        return current
    }

    /**
     * Applies the defaults selected by the mask bits before tracking the event.
     */
    @JvmStatic
    fun trackEventDefault(
        manager: ITrackerManager,
        event: String?,
        value: Int,
        params: JSONObject?,
        extraParams: JSONObject?,
        abParams: JSONObject?,
        mask: Int,
        marker: Any?
    ) {
        // Bit 2 of mask replaces value with 0, and bit 4 replaces params with null. Example: mask
        // 6 tracks the event with value 0 and no params. event must be non-null.
        manager.trackEvent(event!!, if ((mask and 2) != 0) 0 else value, if ((mask and 4) != 0) null else params, extraParams, abParams)
    }

    /**
     * Same create-once pattern for the log directory under the apm directory. It is synchronized
     * on this object, which also guards getApmDir.
     */
    @JvmStatic
    @Synchronized
    fun getLogDir(): File? {
        if (logDir == null) {
            logDir = File(getApmDir(), "log")
            if (!logDir!!.exists()) {
                logDir!!.mkdirs()
            }
        }
        return logDir
    }

    /**
     * Prints only in the reporter's debug mode, under the tag npth, like the other log helpers
     * here.
     */
    @JvmStatic
    fun logWarning(msg: String) {
        if (NpthCore.config.isDebugMode()) {
            Log.w("npth", msg)
        }
    }

    /**
     * Matches the path's suffix case-sensitively, so ".PNG" gives "". A query or fragment after
     * the extension also defeats the match: "a.png?x=1" gives "".
     */
    @JvmStatic
    fun getMimeType(path: String): String {
        return when {
            path.endsWith(".js") -> "application/x-javascript"
            path.endsWith(".css") -> "text/css"
            path.endsWith(".html") -> "text/html"
            path.endsWith(".ico") -> "image/x-icon"
            path.endsWith(".jpeg") || path.endsWith(".jpg") -> "image/jpeg"
            path.endsWith(".png") -> "image/png"
            path.endsWith(".gif") -> "image/gif"
            path.endsWith(".woff") -> "font/woff"
            path.endsWith(".svg") -> "image/svg+xml"
            // "font/ttf" is the one value createWebResourceResponse treats specially.
            path.endsWith(".ttf") -> "font/ttf"
            else -> ""
        }
    }

    @JvmStatic
    fun logCatchError(th: Throwable?) {
        if (NpthCore.config.isDebugMode()) {
            Log.w("npth", "NPTH Catch Error", th)
        }
    }

    /**
     * Chooses between WakeUpService.cachedWakeUpHandler and the main handler. getHandler makes the
     * same choice but calls WakeUpService.getWakeUpHandler() instead.
     */
    @JvmStatic
    fun getCachedHandler(useWakeUpHandler: Boolean): Handler? {
        return if (useWakeUpHandler) WakeUpService.cachedWakeUpHandler else WakeUpService.mainHandler
    }

    /**
     * Writes url, body, an empty dump_file and the encrypt flag as one JSON object to
     * parentDir/fileName, replacing any earlier content, and returns the file's path.
     * readUploadRequest reads url and body back from such a file.
     */
    @JvmStatic
    fun writeRequestFile(
        parentDir: File?,
        fileName: String?,
        url: String?,
        requestBody: JSONObject?,
        useNetworkApi: Boolean
    ): String {
        // parentDir must be non-null; missing directories are created first.
        if (!parentDir!!.exists()) {
            parentDir.mkdirs()
        }
        val file = File(parentDir, fileName)
        val requestBodyJson = JSONObject()
        try {
            requestBodyJson.put("url", url)
            requestBodyJson.put(
                "body",
                requestBody
            )
            requestBodyJson.put("dump_file", "")
            requestBodyJson.put("encrypt", useNetworkApi)
            // writeJsonToFile swallows write errors, so the returned path may name a missing or
            // partial file.
            writeJsonToFile(file, requestBodyJson, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    /**
     * Classifies the active network. Wi-Fi comes first. For mobile, the 3G sub-types, LTE as 4G
     * and NR as 5G are picked out, and any other sub-type counts as plain mobile. Any other
     * available network type also counts as mobile.
     */
    @JvmStatic
    fun getNetworkType4(context: Context?): String {
        val networkType: NetworkType = try {
            val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (manager == null) {
                // No connectivity service, or no available active network, gives NONE.
                NetworkType.NONE
            } else {
                val info = manager.activeNetworkInfo
                if (info != null && info.isAvailable) {
                    val type = info.type
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        NetworkType.WIFI
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.MOBILE_3G
                            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.MOBILE_4G
                            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
                            else -> NetworkType.MOBILE
                        }
                    } else {
                        NetworkType.MOBILE
                    }
                } else {
                    NetworkType.NONE
                }
            }
        } catch (th: Throwable) {
            // Any failure, including a null context, counts as MOBILE rather than NONE.
            NetworkType.MOBILE
        }
        // The string is chosen by the enum constant's position, not its name; a position not
        // listed here gives "".
        return when (networkType.ordinal) {
            1 -> "mobile"
            2 -> "2g"
            3 -> "3g"
            4 -> "wifi"
            5 -> "4g"
            6 -> "5g"
            else -> ""
        }
    }

    /**
     * Null or empty text returns before any file or directory is made. Otherwise the parent
     * directories are created and the text is written as UTF-8, appended or replacing the file
     * according to append. A failed write is thrown; a failed close is ignored.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeStringToFile(file: File, text: String?, append: Boolean) {
        var fileOutputStream: FileOutputStream? = null
        if (TextUtils.isEmpty(text)) {
            return
        }
        try {
            file.parentFile.mkdirs()
            fileOutputStream = FileOutputStream(file, append)
            fileOutputStream.write(text!!.toByteArray())
            fileOutputStream.flush()
        } finally {
            try {
                fileOutputStream?.close()
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * Scans the cache directory for version directories and returns those older than the latest version.
     * Unparsable, pending-delete and stale updating directories are deleted asynchronously.
     */
    @JvmStatic
    fun getValidVersionFiles(cachePath: String): List<File>? {
        val versionDirs = File(cachePath).listFiles(VersionDirFilter())
        var latestVersionDir: File? = null
        // Null comes back when the directory is missing, empty or holds a single entry, so with
        // only one version nothing is ever judged old.
        if (versionDirs != null && versionDirs.isNotEmpty() && versionDirs.size != 1) {
            val pendingDeleteDirs = ArrayList<File>()
            val oldVersionDirs = ArrayList<File>()
            var latestVersion = -1L
            // Names ending in --updating are held for a second pass, --pending-delete names are
            // deleted, names that don't parse as a Long are deleted, and numeric names compete to
            // be the latest.
            for (dirFile in versionDirs) {
                val dirName = dirFile.name
                if (dirName.endsWith("--updating")) {
                    pendingDeleteDirs.add(dirFile)
                } else if (dirName.endsWith("--pending-delete")) {
                    deleteAsync(dirFile)
                } else {
                    val versionNum: Long
                    try {
                        versionNum = dirName.toLong()
                    } catch (e: Exception) {
                        deleteAsync(dirFile)
                        continue
                    }
                    // A version not above the best so far is old, and a higher one demotes the
                    // previous latest to old. Example: 3, 5, 4 in that order end with latest 5 and
                    // old [3, 4].
                    if (versionNum <= latestVersion) {
                        oldVersionDirs.add(dirFile)
                        continue
                    }
                    if (latestVersionDir != null) {
                        oldVersionDirs.add(latestVersionDir)
                    }
                    latestVersionDir = dirFile
                    latestVersion = versionNum
                }
            }

            // An updating directory is deleted when its version is not above the latest. An
            // unparsable version counts as -1 and so is always deleted. A version above the latest
            // is kept. Example: with latest 5, 6--updating stays and 4--updating is deleted.
            for (updatingDir in pendingDeleteDirs) {
                val name = updatingDir.name
                val versionEnd = name.indexOf("--updating")
                if (versionEnd == -1) {
                    deleteAsync(updatingDir)
                    continue
                }
                var versionNum: Long
                try {
                    versionNum = name.substring(0, versionEnd).toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    versionNum = -1L
                }
                if (versionNum <= latestVersion) {
                    deleteAsync(updatingDir)
                }
            }
            // The latest directory is never in the returned list. Deletions run on another thread,
            // so they may not have happened yet when this returns.
            return oldVersionDirs
        }
        return null
    }

    /**
     * A null array writes nothing. The array goes through JSONWriter over a buffered FileWriter,
     * and every error is swallowed, so the caller can't tell whether the write failed.
     */
    @JvmStatic
    fun writeJsonArrayToFile(file: File, array: JSONArray?, append: Boolean) {
        if (array != null) {
            file.parentFile.mkdirs()
            var bufferedWriter: BufferedWriter? = null
            try {
                bufferedWriter = BufferedWriter(FileWriter(file, append))
                JSONWriter(bufferedWriter).a(array)
                bufferedWriter.flush()
            } catch (th: Throwable) {
            } finally {
                try {
                    bufferedWriter?.close()
                } catch (th2: Throwable) {
                }

            }
        }
    }

    /**
     * Same create-once pattern for the persistent directory under the apm directory, which holds
     * the per-process .bin file.
     */
    @JvmStatic
    @Synchronized
    fun getPersistentDir(): File? {
        if (persistentDir == null) {
            persistentDir = File(getApmDir(), "persistent")
            if (!persistentDir!!.exists()) {
                persistentDir!!.mkdirs()
            }
        }
        return persistentDir
    }

    /**
     * The object counterpart of writeJsonArrayToFile: null writes nothing, errors are swallowed,
     * and the writer is closed in finally.
     */
    @JvmStatic
    fun writeJsonToFile(file: File, jsonObject: JSONObject?, append: Boolean) {
        if (jsonObject != null) {
            file.parentFile.mkdirs()
            var bufferedWriter: BufferedWriter? = null
            try {
                bufferedWriter = BufferedWriter(FileWriter(file, append))
                JSONWriter(bufferedWriter).c(jsonObject)
                bufferedWriter.flush()
            } catch (th: Throwable) {
            } finally {
                try {
                    if (bufferedWriter != null) {
                        bufferedWriter.close()
                    }
                } catch (th2: Throwable) {
                }

            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getPersistentFile(): File? {
        if (binFile == null) {
            try {
                // The process name becomes the file name, with dots turned into underscores and
                // colons into hyphens. Example: a.b:push gives a_b-push.bin, so each process keeps
                // its own file.
                val name: String =
                    ProcessUtils.getProcessName(g.e.c.t.application)
                        .replace(".", "_")
                        .replace(":", "-") + ".bin"
                val file = File(getPersistentDir(), name)
                // The file is created empty now, so it exists when it is cached. A failure is
                // logged and leaves binFile null for the next call to retry.
                if (!file.exists()) {
                    file.createNewFile()
                }
                binFile = file
            } catch (e: Exception) {
                ApmLogger.logError("APM-SDK", "prepare PersistentFile fail.", e)
            }
        }
        return binFile
    }

    /**
     * A null or empty map writes nothing and leaves any existing file alone. Otherwise the file is
     * replaced with the entries in Properties format, under the comment line "no". Only
     * IOException is caught and logged.
     */
    @JvmStatic
    fun writePropertiesFile(file: File?, properties: Map<String, String>?) {
        if (properties != null && !properties.isEmpty()) {
            var fileOutputStream: FileOutputStream? = null
            try {
                val properties2 = Properties()
                fileOutputStream = FileOutputStream(file)
                for ((key, value) in properties) {
                    properties2.setProperty(key, value)
                }
                properties2.store(fileOutputStream, "no")
            } catch (e: IOException) {
                logCatchError(e)
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (th: Throwable) {
                }

            }
        }
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun httpGetBytes(url: String, debugTag: String?, enableEncrypt: Boolean): ByteArray? {
        // A url made only of digits returns null without any request.
        if (TextUtils.isDigitsOnly(url)) {
            return null
        }
        var openConnection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            val requestProperties: MutableList<Pair<String, String>> = LinkedList()
            val requestUrl: URL
            // With encryption on, the url goes through RequestEncryptUtils.tryEncryptRequest,
            // which may also fill requestProperties; those entries become request headers below.
            if (enableEncrypt) {
                requestUrl = URL(RequestEncryptUtils.tryEncryptRequest(url, requestProperties))
            } else {
                requestUrl = URL(url)
            }
            val connection = requestUrl.openConnection() as HttpURLConnection
            openConnection = connection
            if (enableEncrypt && !requestProperties.isEmpty()) {
                for (keyVal in requestProperties) {
                    if (keyVal == null) {
                        continue
                    }
                    connection.setRequestProperty(keyVal.first, keyVal.second)
                }
            }
            connection.doOutput = false
            connection.setRequestProperty("Accept-Encoding", "gzip")
            connection.setRequestProperty("Version-Code", "1")
            connection.requestMethod = "GET"
            val responseCode = connection.responseCode
            // Only 200 counts as success. Any other code, including other 2xx codes, is thrown as
            // HttpResponseException with the server's message.
            if (responseCode != 200) {
                throw HttpResponseException(responseCode, connection.responseMessage)
            }
            val stream = connection.inputStream
            inputStream = stream
            val body: ByteArray
            val contentEncoding = connection.contentEncoding
            // A gzip Content-Encoding, in any letter case, is unzipped here. readStreamBytes
            // closes the gzip stream, and the raw stream is also closed in finally.
            val gzip = !TextUtils.isEmpty(contentEncoding) && contentEncoding.equals("gzip", ignoreCase = true)
            if (gzip) {
                body = GZIPInputStream(stream).use { gzipStream ->
                    readStreamBytes(gzipStream)
                }
            } else {
                body = readStreamBytes(stream)
            }
            val headerFields = connection.headerFields
            val firstHeaderValues = HashMap<String?, String?>()
            for (name in headerFields.keys) {
                val values = headerFields[name]
                if (values != null && !isListEmpty(values)) {
                    firstHeaderValues[name] = values[0]
                }
            }
            return body
        } finally {
            try {
                inputStream?.close()
            } catch (e: Throwable) {
            }
            try {
                if (openConnection != null) {
                    openConnection.disconnect()
                }
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Writes one zip to outputStream. After a leading "/" directory entry, each existing file is
     * added under its name; for a directory, each child is added under its own name and
     * subdirectories keep their inner paths through addFileToZip. Null and missing files are
     * skipped.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(outputStream: OutputStream, vararg files: File?) {
        var zipOut: ZipOutputStream? = null
        try {
            zipOut = ZipOutputStream(outputStream)
            zipOut.putNextEntry(ZipEntry("/"))
            for (file in files) {
                if (file != null && file.exists()) {
                    val files2 = if (file.isDirectory)
                        file.listFiles()
                    else arrayOf(file)
                    if (files2 != null) {
                        for (file2 in files2) {
                            addFileToZip(zipOut, file2, file2.name)
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            // On failure, the zip stream, and with it outputStream, is closed before the error is
            // rethrown. On success it is closed below as well, so the caller's stream is closed in
            // both cases.
            try {
                zipOut?.close()
            } catch (th2: Throwable) {
            }
            throw th
        }
        try {
            zipOut?.close()
        } catch (th: Throwable) {
        }
    }

    /**
     * A null stream gives null. Every response allows any origin and sends the mime type as
     * Content-Type.
     */
    @JvmStatic
    fun createWebResourceResponse(mimeType: String?, encoding: String?, stream: InputStream?): WebResourceResponse? {
        if (stream != null) {
            try {
                val map = HashMap<String, String?>()
                map["Access-Control-Allow-Origin"] = "*"
                map["Content-Type"] = mimeType
                val response: WebResourceResponse
                // Only font/ttf goes through the constructor that takes status 200 "OK" and the
                // header map together; other types get the same headers set after construction.
                if ("font/ttf" == mimeType) {
                    response = WebResourceResponse(mimeType, encoding, 200, "OK", map, stream)
                } else {
                    response = WebResourceResponse(mimeType, encoding, stream)
                    response.responseHeaders = map
                }
                return response
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    /**
     * Zips the tree under sourcePath into zipPath, creating zipPath's parent directories. Entries
     * are relative to sourcePath after an initial "/" entry. Example: logs holding a.txt and
     * sub/b.txt give "/", "a.txt", "sub/", "sub/b.txt". Closing zipOut also closes the
     * FileOutputStream.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun zipDirectory(sourcePath: String, zipPath: String) {
        val output = File(sourcePath)
        File(zipPath).parentFile.mkdirs()
        val zipOut = ZipOutputStream(FileOutputStream(zipPath))
        try {
            addFileToZip(zipOut, output, "")
        } finally {
            try {
                zipOut?.close()
            } catch (th: Throwable) {
            }

        }
    }

    /**
     * Collects six byte counts, each read on its own, so one failure leaves only that value at 0.
     * inner_* come from the system root directory, sdcard_* from external storage only while it is
     * mounted, and the *_real values from the app's files directory.
     */
    @JvmStatic
    fun getStorageInfo(): JSONObject? {
        val jSONObject = JSONObject()
        try {
            var innerFree: Long = 0
            try {
                innerFree = StatFs(Environment.getRootDirectory().path).freeBytes
            } catch (e: Throwable) {

            }

            try {
                jSONObject.put("inner_free", innerFree)
            } catch (e2: Throwable) {

            }

            var innerTotal: Long = 0
            try {
                innerTotal = StatFs(Environment.getRootDirectory().path).totalBytes
            } catch (e3: Throwable) {

            }

            try {
                jSONObject.put("inner_total", innerTotal)
            } catch (e4: Throwable) {

            }

            var sdcardFree = 0L
            try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    sdcardFree = Environment.getExternalStorageDirectory().freeSpace
                }
            } catch (e5: Throwable) {
                sdcardFree = 0L
            }

            try {
                jSONObject.put("sdcard_free", sdcardFree)
            } catch (e6: Throwable) {
            }

            var sdcardTotal = 0L
            try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    sdcardTotal = Environment.getExternalStorageDirectory().totalSpace
                }
            } catch (e7: Throwable) {
                sdcardTotal = 0L
            }

            try {
                jSONObject.put("sdcard_total", sdcardTotal)
            } catch (e8: Throwable) {
            }

            // NpthCore.applicationContext must be set by now. If reading it throws, the outer
            // catch returns the object with only the first four values.
            val filesDir = NpthCore.applicationContext.filesDir
            var innerFreeReal: Long = 0
            try {
                innerFreeReal = StatFs(filesDir.path).freeBytes
            } catch (e9: Throwable) {
            }

            try {
                jSONObject.put("inner_free_real", innerFreeReal)
            } catch (e10: Throwable) {
            }

            val filesDir2 = NpthCore.applicationContext.filesDir
            var innerTotalReal = 0L
            try {
                innerTotalReal = StatFs(filesDir2.path).totalBytes
            } catch (e11: Throwable) {
            }

            try {
                jSONObject.put("inner_total_real", innerTotalReal)
            } catch (e12: Throwable) {
            }

        } catch (e13: Throwable) {
        }

        return jSONObject
    }

    /**
     * Adds input under path. A directory gets a "path/" entry and its children under path/name; a
     * file's bytes are copied in 4 KB chunks. Missing input, or a directory whose listing fails,
     * adds nothing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun addFileToZip(zipOut: ZipOutputStream, input: File?, path: String) {
        if (input == null || !input.exists()) {
            return
        }
        if (input.isDirectory) {
            val files: Array<File?> = input.listFiles() ?: return
            zipOut.putNextEntry(ZipEntry("$path/"))
            // At the top level, with path "", the entry is "/" and the children get bare names, so
            // paths inside the zip stay relative.
            val newPath = if (path.isEmpty()) "" else "$path/"
            for (file in files) {
                addFileToZip(
                    zipOut,
                    file,
                    newPath + file!!.name
                )
            }
        } else {
            zipOut.putNextEntry(ZipEntry(path))
            FileInputStream(input).use { fis ->
                fis.copyTo(zipOut, 4096)
            }
        }

    }

    /**
     * Applies the default mode selected by the mask bits before opening the store.
     */
    @JvmStatic
    fun getStoreDefault(factory: IStoreFactory, name: String?, mode: Int, mask: Int, marker: Any?): KeyValueStore? {
        // Bit 2 of mask opens the store with mode 0 instead of mode; name must be non-null.
        return factory.getStore(name!!, if ((mask and 2) != 0) 0 else mode)
    }

    /**
     * Returns null only when a key before the last is missing. A missing last key gives the empty
     * string, as optString does.
     */
    @JvmStatic
    fun getJsonString(json: JSONObject?, vararg keys: String): String? {
        val parent = getParentJson(json, *keys) ?: return null
        val value = parent.optString(keys[keys.size - 1])
        logInfoWithTag("ApmConfig", "normal get configArray: " + keys[keys.size - 1] + " : " + value)
        return value
    }

    /**
     * Root of the header, log, persistent and flush directories: apm6_sdk in the files directory
     * of g.e.c.t.application. It shares this object's lock with the other directory getters, so
     * two threads can't both create and cache it.
     */
    @JvmStatic
    @Synchronized
    fun getApmDir(): File? {
        if (apmDir == null) {
            apmDir = File(g.e.c.t.application.filesDir, "apm6_sdk")
            if (!apmDir!!.exists()) {
                apmDir!!.mkdirs()
            }
        }
        return apmDir
    }

    @JvmStatic
    fun logInfo(data: Any?) {
        if (NpthCore.config.isDebugMode()) {
            Log.i("npth", data.toString())
        }
    }

    /**
     * Puts tag before the message, under the shared tag npth, only in debug mode.
     */
    @JvmStatic
    fun logInfoWithTag(tag: String?, data: Any?) {
        if (NpthCore.config.isDebugMode()) {
            Log.i("npth", tag.toString() + " " + data)
        }
    }

    @JvmStatic
    fun initPatchSdk(
        application: Application,
        appId: String?,
        channel: String?,
        appVersion: String?,
        updateVersion: String?,
        service: ExecutorService
    ) {
        val processName = ProcessUtils.getProcessName(application)
        // The main process is the one whose name equals the package name. ProcessUtils caches the
        // name, so the second lookup returns the same value as the first.
        val isMainProcess =
            TextUtils.equals(application.packageName, ProcessUtils.getProcessName(application))
        // PatchConfig and the logger and reporter hooks are set before the init task is queued,
        // because FrankieInitTask reads PatchConfig.isMainProcess when it runs.
        PatchConfig.processName = processName
        PatchConfig.isMainProcess = isMainProcess
        PatchLog.logger = FrankieLogger.logger
        val reporter = FrankieReporter()
        // One FrankieReporter instance is shared by FrankieDepend and PatchMonitor.
        FrankieDepend.reporter = reporter
        PatchMonitor.reporter = reporter
        // SDK init and the remote patch load run on service, off the caller's thread.
        service.execute(FrankieInitTask(application, appId, channel, appVersion, updateVersion))
    }

    /**
     * In all three empty checks, null counts as empty.
     */
    @JvmStatic
    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.size == 0
    }

    @JvmStatic
    fun isJsonEmpty(json: JSONObject?): Boolean {
        return json == null || json.length() == 0
    }

    @JvmStatic
    fun isJsonArrayEmpty(array: JSONArray?): Boolean {
        return array == null || array.length() == 0
    }

    /**
     * True when the active network reports itself available. A null context, or any exception,
     * gives false through the catch.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        var available = false
        try {
            val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            val info = manager.activeNetworkInfo
            if (info != null && info.isAvailable) {
                available = true
            }
        } catch (e: Exception) {
        }
        return available
    }

    /**
     * Stricter than isNetworkAvailable: it asks isConnected, which stays false while a network is
     * still connecting. A null context gives false at once.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        var connected = false
        if (context == null) {
            return false
        }
        try {
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (info != null && info.isConnected) {
                connected = true
            }
            return connected
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Checks whether any element contains text as a substring, scanning in order. The scan stops
     * with false at the first element that is not a String. Example: ["ab", 1, "cd"] with "c"
     * gives false.
     */
    @JvmStatic
    fun jsonArrayContains(array: JSONArray?, text: String): Boolean {
        if (!isJsonArrayEmpty(array)) {
            for (i in 0 until array!!.length()) {
                val item = array.opt(i)
                if (item !is String) {
                    return false
                }
                if (item.contains(text)) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Puts the value only when json and value are non-null and key is non-empty. A JSONException,
     * as for a NaN or infinite number, is dropped. The same json is returned so calls can be
     * chained.
     */
    @JvmStatic
    fun putSafely(json: JSONObject?, key: String?, value: Any?): JSONObject? {
        if (json != null && value != null && !TextUtils.isEmpty(key)) {
            try {
                json.put(key, value)
            } catch (e: JSONException) {
            }
        }
        return json
    }

    @JvmStatic
    @Throws(Exception::class)
    fun lockAndCleanDir(dirPath: String) {
        val lockPath = dirPath + File.separator + "update.lock"
        val locks = UpdateLock.lockMap
        // One in-process lock per lock-file path is kept in UpdateLock.lockMap and made on first
        // use, so every thread of this process uses the same one for a directory.
        val updateLock: UpdateLock? = synchronized(locks) {
            var lock: Lock? = locks[lockPath]
            if (lock == null) {
                lock = ReentrantLock()
                locks[lockPath] = lock
            }
            var acquired: UpdateLock? = null
            // tryLock never waits. When the lock is held elsewhere, or FileLock.f gives null,
            // updateLock stays null and the method returns without touching the directory.
            if (lock.tryLock()) {
                val fileLock: FileLock?
                try {
                    // If FileLock.f throws, the in-process lock is released before the error is
                    // rethrown as RuntimeException, so the lock is not left held.
                    fileLock = FileLock.f(lockPath)
                } catch (e: Exception) {
                    lock.unlock()
                    throw RuntimeException(e)
                }
                if (fileLock == null) {
                    lock.unlock()
                } else {
                    acquired = UpdateLock(lockPath, fileLock)
                }
            }
            acquired
        }
        // While the update lock is held, the select lock is taken, then a using lock for each
        // older version that getValidVersionFiles returns. The finally blocks release the select
        // lock before the update lock.
        if (updateLock != null) {
            try {
                val selectLock = SelectLock.acquire(dirPath + File.separator + "select.lock")
                try {
                    val validVersionFiles = getValidVersionFiles(dirPath)
                    if (validVersionFiles != null && !validVersionFiles.isEmpty()) {
                        val it = validVersionFiles.iterator()
                        while (it.hasNext()) {
                            UsingLock.acquire(it.next().absolutePath + File.separator + "using.lock")
                        }
                    }
                } finally {
                    selectLock.release()
                }
            } finally {
                updateLock.release()
            }
        }
    }

    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        width: Int,
        height: Int,
        circleOptions: CircleOptions?,
        scaleType: ScaleType?,
        listener: ImageResultCallback?,
        extra: (AppImageRequest) -> AppImageRequest
    ) {
        // Packs the arguments into a LoadUrlAction and runs it through safeLoad, so nothing loads
        // into a view whose activity is finishing or destroyed, and load exceptions are only
        // logged.
        safeLoad(
            view,
            LoadUrlAction(scaleType, view, extra, url, circleOptions, width, height, listener)
        )
    }

    /**
     * Applies the scale type (derived from the view when not given), circle options and target view to the request.
     */
    @JvmStatic
    fun configureRequest(
        request: AppImageRequest,
        imageView: ImageView,
        circleOptions: CircleOptions?,
        scaleType: ScaleType?
    ): AppImageRequest {
        // Without a given scale type, a plain ImageView's own scale type is carried over, with
        // MATRIX and CENTER_CROP both mapped to CENTER_CROP. For a SmartImageView the type stays
        // null, and AppImageRequest.submit then passes null scale types on.
        var type = scaleType
        if (type == null) {
            if (imageView !is SmartImageView) {
                type = when (imageView.scaleType) {
                    ImageView.ScaleType.CENTER -> ScaleType.CENTER
                    ImageView.ScaleType.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
                    ImageView.ScaleType.FIT_XY -> ScaleType.FIT_XY
                    ImageView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
                    ImageView.ScaleType.FIT_START -> ScaleType.FIT_START
                    ImageView.ScaleType.FIT_END -> ScaleType.FIT_END
                    else -> ScaleType.CENTER_CROP
                }
            } else {
                type = null
            }
        }
        // scaleType is always assigned, so a null here clears one set earlier on the request,
        // unlike AnalyticsTracker.applyOptions, which keeps it.
        request.scaleType = type
        request.circleOptions = circleOptions
        request.imageView = imageView
        return request
    }

    /**
     * Applies the defaults selected by the mask bits before loading the image.
     */
    @JvmStatic
    fun loadImageDefault(
        view: ImageView,
        url: String?,
        width: Int,
        height: Int,
        circleOptions: CircleOptions?,
        scaleType: ScaleType?,
        listener: ImageResultCallback?,
        extra: ((AppImageRequest) -> AppImageRequest)?,
        mask: Int
    ) {
        // Each set bit swaps one argument for a default: 2 sets width and 4 sets height to -1; 8,
        // 0x10 and 0x20 set circleOptions, scaleType and listener to null; 0x40 uses
        // IdentityMapForUrl for extra. Example: mask 0x12 loads with width -1 and no scale type.
        // Without bit 0x40, extra must be non-null.
        loadImage(
            view,
            url,
            if ((mask and 2) != 0) -1 else width,
            if ((mask and 4) != 0) -1 else height,
            if ((mask and 8) != 0) null else circleOptions,
            if ((mask and 0x10) != 0) null else scaleType,
            if ((mask and 0x20) != 0) null else listener,
            if ((mask and 0x40) != 0) IdentityMapForUrl else extra!!
        )
    }

    /**
     * Copies every key of [source] that [target] does not have yet.
     */
    @JvmStatic
    fun mergeMissingKeys(target: JSONObject?, source: JSONObject) {
        val iterator = source.keys()
        try {
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Keys already in target win. Example: target {a:1} and source {a:2, b:3} give
                // {a:1, b:3}. A null target, or any failure, stops the copy silently, and keys
                // copied before that stay.
                if (!target!!.has(key)) {
                    target.put(key, source.opt(key))
                }
            }
        } catch (th: Throwable) {
        }
    }

    /**
     * Queues a DeleteFileTask on GeckoExecutors' executor and returns at once, so the file may
     * still exist afterwards.
     */
    @JvmStatic
    fun deleteAsync(file: File) {
        val executors = GeckoExecutors.getInstance()
        val task = DeleteFileTask(file)
        executors.executor.execute(task)
    }

    /**
     * Applies the default error number selected by the mask bits before reporting the failure.
     */
    @JvmStatic
    fun onSceneFailDefault(
        stat: IQualityStat,
        scene: TrackableMarker,
        errNo: ErrorInfo?,
        params: ParamsCarrier?,
        mask: Int,
        marker: Any?
    ) {
        // Bit 2 of mask swaps errNo for DefaultErrNo.ERR_UNKNOWN; without that bit, errNo must be
        // non-null. params is passed through unchanged.
        val resolvedErrNo = if ((mask and 2) != 0) DefaultErrNo.ERR_UNKNOWN else errNo
        stat.onSceneFail(scene, resolvedErrNo!!, params)
    }

    /**
     * A null file is ignored, and only an IOException from close is swallowed.
     */
    @JvmStatic
    fun closeQuietly(file: ZipFile?) {
        if (file == null) {
            return
        }
        try {
            file.close()
        } catch (e: IOException) {
        }
    }

    /**
     * The scene is started with null in place of params, whatever mask holds.
     */
    @JvmStatic
    fun onSceneStartDefault(stat: IQualityStat, scene: TrackableMarker, params: ParamsCarrier?, mask: Int, marker: Any?) {
        stat.onSceneStart(scene, null)
    }

    /**
     * Gzips payloads larger than 128 bytes and marks the request headers accordingly.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun gzipIfLarge(bytes: ByteArray, headers: MutableMap<String, String>): ByteArray? {
        var bytes: ByteArray? = bytes
        // Payloads of 128 bytes or less come back unchanged with no header. Example: 100 bytes
        // pass through, while 200 bytes come back gzipped with Content-Encoding set to gzip.
        if (bytes!!.size > 128) {
            val byteArrayOutputStream = ByteArrayOutputStream(8192)
            val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
            try {
                gzipOutputStream.write(bytes)
            } catch (e: IOException) {
                throw e
            } finally {
                // The gzip stream is closed before its buffer is read; closing writes the gzip
                // trailer, and reading the buffer first would give an incomplete stream.
                gzipOutputStream.close()
            }
            bytes = byteArrayOutputStream.toByteArray()
            headers["Content-Encoding"] = "gzip"
        }
        return bytes
    }

    /**
     * The scene's success is reported with null in place of params, whatever mask holds.
     */
    @JvmStatic
    fun onSceneSuccessDefault(stat: IQualityStat, scene: TrackableMarker, params: ParamsCarrier?, mask: Int, marker: Any?) {
        stat.onSceneSuccess(scene, null)
    }

    /**
     * Converts a little-endian hex IPv4 address, as found in /proc/net, into dotted form.
     */
    @JvmStatic
    fun parseHexIp(hex: String): String? {
        val sb = StringBuilder()
        // Reads four two-digit hex bytes from the end back to the start, because /proc/net stores
        // the address with its least significant byte first. Example: 0100007F gives 127.0.0.1.
        var index = 6
        while (index >= 0) {
            try {
                // A non-hex pair gives null. Input shorter than eight characters throws
                // StringIndexOutOfBoundsException, which is not caught here, so callers pass
                // exactly eight.
                val octet = hex.substring(index, index + 2).toInt(16)
                sb.append(octet)
                if (index != 0) {
                    sb.append('.')
                }
                index -= 2
            } catch (e: NumberFormatException) {
                return null
            }

        }
        return sb.toString()
    }

    /**
     * Converts a /proc/net "hexaddress:hexport" entry into a readable address and port.
     */
    @JvmStatic
    fun hexToAddress(hexAddress: String): String? {
        // Splits at ':' and needs exactly two parts. The port is hex, so 0050 gives 80, and a bad
        // port gives null.
        val addrPort = hexAddress.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (addrPort.size != 2) {
            return null
        }
        val port: Long
        try {
            port = addrPort[1].toLong(16)
        } catch (e: NumberFormatException) {
            return null
        }

        if (addrPort[0].length == 8) {
            val ip = parseHexIp(addrPort[0]) ?: return null
            return "$ip:$port"
        }
        // 32 digits are IPv6. The first 24 digits form three 4-byte groups, each written with its
        // bytes reversed and followed by ':', and the last 8 are printed as a dotted IPv4 address.
        // Example: 0000000000000000FFFF0000 followed by 0100007F gives
        // 00000000:00000000:0000FFFF:127.0.0.1.
        if (addrPort[0].length == 32) {
            val ipv4Suffix =
                parseHexIp(addrPort[0].substring(24)) ?: return null
            val v6 = StringBuilder()
            val prefix = addrPort[0].substring(0, 24)
            run {
                var i = 0
                while (i <= 16) {
                    var j = 6
                    while (j >= 0) {
                        v6.append(prefix.substring(i + j, i + j + 2))
                        j -= 2
                    }
                    v6.append(':')
                    i += 8
                }
            }
            return "$v6$ipv4Suffix:$port"
        }
        // Any other address length gives null.
        return null
    }

    /**
     * Builds android__<device id>_<crash_time>_<type> and puts it as unique_key in header.a.
     * Nothing is put without a body JSON, a type, a positive crash_time and a non-empty type name,
     * or when header.a is null.
     */
    @JvmStatic
    fun putUniqueKey(body: CrashPayload, header: Header, type: CrashType?) {
        val json = body.json
        if (json != null && type != null) {
            val crashTime = json.optLong("crash_time")
            val deviceId = NpthCore.getCommonParams().getDeviceId()
            if (crashTime > 0L && !TextUtils.isEmpty(type.getName())) {
                try {
                    val uniqueKey = "android__" + deviceId + "_" + crashTime + "_" + type
                    val headerJson = header.a
                    if (headerJson != null) {
                        headerJson.put("unique_key", uniqueKey)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Copies [src] to [dst] until at least [maxBytes] bytes are written or the source ends.
     */
    @JvmStatic
    fun copyFilePartially(src: File?, dst: File?, maxBytes: Int) {
        // Runs only when src exists and dst does not, so an existing copy is never overwritten. An
        // error leaves whatever was written so far.
        if (src != null && dst != null && src.exists() && !dst.exists()) {
            var input: FileInputStream? = null
            var output: FileOutputStream? = null
            try {
                dst.parentFile.mkdirs()
                input = FileInputStream(src)
                output = FileOutputStream(dst)
                val buffer = ByteArray(8192)
                var total = 0
                // Whole reads of up to 8 KB are written until the total reaches maxBytes, so the
                // copy can pass maxBytes by less than one buffer; a shorter source ends the copy
                // early.
                do {
                    val read = input.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                    total += read
                } while (total < maxBytes)
            } catch (e: Exception) {
            } finally {
                try {
                    input?.close()
                } catch (th: Throwable) {
                }
                try {
                    output?.close()
                } catch (th: Throwable) {
                }
            }
        }
    }

    /**
     * A missing or empty array, or any error, gives null rather than an empty list. Empty strings
     * are dropped, so a non-empty array of blanks does give an empty list.
     */
    @JvmStatic
    fun getStringList(json: JSONObject?, key: String?): List<String>? {
        try {
            val array = json?.optJSONArray(key)
            if (array != null && array.length() > 0) {
                val length = array.length()
                val list = ArrayList<String>(length)
                for (i in 0 until length) {
                    val string = array.getString(i)
                    if (!TextUtils.isEmpty(string)) {
                        list.add(string)
                    }
                }
                return list
            }
        } catch (e: Exception) {
        }
        return null
    }

    @JvmStatic
    fun logDebug(data: Any?) {
        if (NpthCore.config.isDebugMode()) {
            Log.d("npth", data.toString())
        }
    }

    /**
     * Works like getStringList but compiles each string. One invalid pattern makes the whole
     * result null through the catch.
     */
    @JvmStatic
    fun getPatternList(json: JSONObject?, key: String?): List<Pattern>? {
        try {
            val array = json?.optJSONArray(key)
            if (array != null && array.length() > 0) {
                val length = array.length()
                val list = ArrayList<Pattern>(length)
                for (i in 0 until length) {
                    val string = array.getString(i)
                    if (!TextUtils.isEmpty(string)) {
                        list.add(Pattern.compile(string))
                    }
                }
                return list
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Finds a static debug(GeckoConfig, GeckoDebugParams) method by reflection on a class looked
     * up by name, makes it accessible and calls it. A missing class or method, or a throw inside
     * the call, is printed and dropped.
     */
    @JvmStatic
    fun invokeGeckoDebug(config: GeckoConfig?, params: GeckoDebugParams?) {
        try {
            val declaredMethod = Class.forName("g.e.q.f.a")
                .getDeclaredMethod("debug", GeckoConfig::class.java, GeckoDebugParams::class.java)
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null, config, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads a file written by writeRequestFile, whose url and body fill the request. A null or
     * empty path, an unreadable file or bad JSON gives null.
     */
    @JvmStatic
    fun readUploadRequest(path: String?): UploadRequest? {
        try {
            val content = readFileTextByPath(path) ?: return null
            val json = JSONObject(content)
            val request = UploadRequest()
            request.url = json.optString("url")
            request.body = json.optJSONObject("body")
            json.optString("dump_file")
            json.optBoolean("encrypt", false)
            return request
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * Decodes the Base64 input and decrypts it with AES; the plain text ends at the first '$'.
     */
    @JvmStatic
    fun decryptAes(data: ByteArray?, key: String?): String {
        var result = ""
        val decoded: ByteArray
        try {
            // Invalid Base64 or an empty key gives "" before any decryption is tried.
            decoded = Base64.decode(data, 0)
        } catch (e: Exception) {
            return ""
        }
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        try {
            // For AES the key's UTF-8 bytes must be 16, 24 or 32 long, and with NoPadding the data
            // must be whole 16-byte blocks. Otherwise the exception is swallowed and "" is
            // returned.
            val spec = SecretKeySpec(key!!.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(2, spec)
            val plain = cipher.doFinal(decoded)
            result = String(plain)
            // The first $ and everything after it are dropped. Example: abc$$$ gives abc.
            val index = result.indexOf("\$")
            if (index != -1) {
                result = result.substring(0, index)
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Joins the file's lines with a newline; the last line's terminator is not kept.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(file: File?): String {
        return readFileWithSeparator(file, "\n")
    }

    /**
     * Makes a deep copy through the JSON text. Null gives null, and a failed parse returns the
     * original object rather than a copy.
     */
    @JvmStatic
    fun copyJson(json: JSONObject?): JSONObject? {
        if (json == null) {
            return null
        }
        return try {
            JSONObject(json.toString())
        } catch (e: Exception) {
            json
        }
    }

    /**
     * Line endings are dropped and separator goes between lines. Example: lines a and b with a
     * comma separator give "a,b"; a null separator just concatenates them.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileWithSeparator(file: File?, separator: String?): String {
        val sb = StringBuilder()
        BufferedReader(FileReader(file)).use { br ->
            while (true) {
                val line = br.readLine() ?: break
                if (sb.length != 0 && separator != null) {
                    sb.append(separator)
                }
                sb.append(line)
            }
        }

        return sb.toString()
    }

    /**
     * A missing file counts as deleted. An unwritable top-level file or directory returns false at
     * once.
     */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        val exists = file.exists()
        var deleted = true
        if (!exists) {
            return true
        }
        if (!file.canWrite()) {
            return false
        }
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            val files = file.listFiles()
            var i = 0
            while (files != null && i < files.size) {
                val delete: Boolean
                if (files[i].isFile) {
                    // An unwritable child file is left in place and makes the result false, but
                    // the other children are still tried.
                    if (!files[i].canWrite()) {
                        deleted = false
                        i++
                        continue
                    }
                    delete = files[i].delete()
                } else {
                    delete = deleteRecursively(files[i])
                }
                deleted = deleted and delete
                i++
            }
            // The directory itself is deleted last, which fails if anything was left inside it.
            deleted = deleted and file.delete()
        }
        return deleted
    }

    /**
     * A null or empty path gives null instead of reading.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileTextByPath(path: String?): String? {
        return readFileWithSeparatorByPath(path, "\n")
    }

    /**
     * Writes the memory maps, fds, threads, meminfo, logcat, malloc and gfx dumps of the current process.
     */
    @JvmStatic
    fun dumpProcessInfo() {
        try {
            val dir = CrashFileUtils.getDumpDir(NpthCore.applicationContext)
            dir.mkdirs()
            val mapsFile = File(dir, "maps.txt")
            // Each path is passed as null when its file already exists, so NativeTools.j().d gets
            // no path for a dump file that is already present.
            val mapsPath = if (!mapsFile.exists()) mapsFile.absolutePath else null
            val smapsFile = File(dir, "smaps.txt")
            val smapsPath = if (!smapsFile.exists()) smapsFile.absolutePath else null
            val meminfoFile = File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "meminfo.txt")
            val meminfoPath = if (!meminfoFile.exists()) meminfoFile.absolutePath else null
            val fdsFile = File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "fds.txt")
            val fdsPath = if (!fdsFile.exists()) fdsFile.absolutePath else null
            val threadsFile = File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "threads.txt")
            val threadsPath = if (!threadsFile.exists()) threadsFile.absolutePath else null
            // Logcat is dumped first without waiting, then the native dumps, the target copy,
            // malloc and gfx info. Any throw ends the sequence silently and skips the rest.
            dumpLogcat(NpthCore.getCurrentUuid(), false)
            NativeTools.j().d(fdsPath, mapsPath, smapsPath, threadsPath, meminfoPath)
            val targetFile = CrashFileUtils.getDumpTargetFile(NpthCore.getCurrentUuid())
            // The target file is made from the source file only when it does not exist yet.
            if (!targetFile.exists()) {
                val sourceFile = CrashFileUtils.getDumpSourceFile(NpthCore.getCurrentUuid())
                targetFile.parentFile.mkdirs()
                NativeTools.j().h(targetFile.absolutePath, sourceFile.absolutePath)
            }
            val mallocFile = File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "malloc.txt")
            if (!mallocFile.exists()) {
                mallocFile.parentFile.mkdirs()
                NativeTools.j().g(mallocFile.absolutePath)
            }
            dumpGfxInfo()
        } catch (th: Throwable) {
        }
    }

    /**
     * A null or empty path gives null; otherwise the lines are joined with separator as in
     * readFileWithSeparator.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileWithSeparatorByPath(path: String?, separator: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        return readFileWithSeparator(File(path), separator)
    }

    /**
     * Annotates each line of [file] with the remote address of its socket, looked up by inode in the
     * net_*.txt dumps of [file2], and rewrites [file].
     */
    @JvmStatic
    fun resolveNetAddresses(file2: File, file: File) {
        var bufferedWriter: BufferedWriter? = null
        if (!file.exists()) {
            return
        }
        val hashMap = HashMap<Long, String>()
        // For each expected header name in strArr, iArr gives the column where it must appear in a
        // net_*.txt header line. A file whose header differs is skipped whole.
        val iArr = intArrayOf(1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        val strArr = arrayOf(
            "sl",
            "local_address",
            "st",
            "tx_queue",
            "rx_queue",
            "tr",
            "tm->when",
            "retrnsmt",
            "uid",
            "timeout",
            "inode"
        )
        val arrayList = arrayOf("net_tcp.txt", "net_tcp6.txt", "net_udp.txt", "net_udp6.txt")
        var i = 0
        while (i < arrayList.size) {
            val fileMap = File(file2, arrayList[i])
            if (fileMap.exists()) {
                var bufferedReader: BufferedReader? = null
                try {
                    var z = true
                    bufferedReader = BufferedReader(InputStreamReader(FileInputStream(fileMap)))
                    val headerLine = bufferedReader.readLine()
                    if (headerLine != null) {
                        val split2 =
                            headerLine.split("\\s+".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // The header must have more columns than the last index checked, 12, or
                        // the file is skipped.
                        if (split2.size > iArr[strArr.size - 1]) {
                            for (i2 in strArr.indices) {
                                if (split2[iArr[i2]] != strArr[i2]) {
                                    z = false
                                    break
                                }
                            }
                            if (z) {
                                while (true) {
                                    val readLine = bufferedReader.readLine() ?: break
                                    val split = readLine.split("\\s+".toRegex())
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (split.isEmpty()) {
                                        continue
                                    }
                                    // A line that starts with blanks splits with an empty first
                                    // field. i3 is then 0, and -1 otherwise, so split[i3 + 10] is
                                    // the inode and split[i3 + 3] the remote address in both
                                    // cases.
                                    val i3 = if (split[0].length != 0) -1 else 0
                                    if (split.size <= i3 + 10) {
                                        continue
                                    }
                                    val parseLong: Long
                                    try {
                                        parseLong = split[i3 + 10].toLong()
                                    } catch (ignored: NumberFormatException) {
                                        continue
                                    }
                                    // Inode 0 is skipped. Later files overwrite earlier map
                                    // entries for the same inode.
                                    if (parseLong == 0L) {
                                        continue
                                    }
                                    val hexToAddress = hexToAddress(split[i3 + 3])
                                    if (hexToAddress != null) {
                                        hashMap[parseLong] = hexToAddress
                                    }
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    EnsureManager.reportCatch("NPTH_CATCH", th)
                } finally {
                    try {
                        if (bufferedReader != null) {
                            bufferedReader.close()
                        }
                    } catch (th2: Throwable) {
                    }

                }
            }
            i++
        }
        // Second pass over file: the first line is copied as it is, an empty file returns here
        // unchanged, and each later line whose field two after the first parses as a Long is
        // looked up as an inode.
        val arrayList2 = ArrayList<String>()
        var bufferedReader2: BufferedReader? = null
        try {
            bufferedReader2 = BufferedReader(InputStreamReader(FileInputStream(file)))
            val readLine2: String = bufferedReader2.readLine() ?: return
            arrayList2.add(readLine2)
            while (true) {
                val readLine3: String = bufferedReader2.readLine() ?: break
                val split3 = readLine3.split("\\s++".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (split3.isEmpty()) {
                    continue
                }
                val i4 = if (split3[0].length != 0) -1 else 0
                if (split3.size < i4 + 3) {
                    arrayList2.add(readLine3)
                    continue
                }
                val sl: Long
                try {
                    sl = java.lang.Long.parseLong(split3[i4 + 2])
                } catch (unused4: NumberFormatException) {
                    arrayList2.add(readLine3)
                    continue
                }
                // The line is cut after its second field, the first match of the inode text in the
                // rest is removed, and the remote address found for that inode, if any, is
                // appended as remote_addr. Short lines, and lines whose field isn't a number, are
                // kept unchanged.
                val indexOf2: Int = readLine3.indexOf(split3[i4 + 1]) +
                        (split3[i4 + 1].length)
                val prefix: String =
                    readLine3.substring(0, indexOf2) + Pattern.compile(
                        split3[i4 + 2]
                    ).matcher(readLine3.substring(indexOf2)).replaceFirst("")
                val str = hashMap[sl]
                val row = if (str != null) "$prefix   remote_addr:$str" else prefix

                arrayList2.add(row)
            }
        } catch (th3: Throwable) {
            EnsureManager.reportCatch("NPTH_CATCH", th3)
        } finally {
            try {
                if (bufferedReader2 != null) {
                    bufferedReader2.close()
                }
            } catch (th4: Throwable) {
            }

        }
        // The file is rewritten only after it is deleted; if deletion fails, the gathered lines
        // are discarded and the original stays. A read failure above still leads to a rewrite with
        // the lines gathered so far.
        if (!file.delete()) {
            return
        }

        try {
            bufferedWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(file)))
            for (line in arrayList2) {
                bufferedWriter.write(line + "\n")
            }
        } catch (th5: Throwable) {
            EnsureManager.reportCatch("NPTH_CATCH", th5)
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close()
                } catch (th6: Throwable) {
                }

            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readLinesFromFile(file: File?, skipChars: Long): JSONArray {
        val lines = JSONArray()
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader(file))
            // With skipChars above 0, that many characters are skipped and then the rest of that
            // line, so reading starts at the next full line. Example: skipChars 3 on the lines
            // abcdef and gh yields only gh. Zero or a negative value reads from the start.
            if (skipChars > 0) {
                bufferedReader.skip(skipChars)
                bufferedReader.readLine()
            }
            while (true) {
                val readLine = bufferedReader.readLine() ?: break
                lines.put(readLine)
            }
        } finally {
            try {
                bufferedReader?.close()
            } catch (th: Throwable) {
            }
        }
        return lines
    }

    /**
     * Always returns anr_trace.txt in the dump directory, which may not exist. The system trace is
     * copied into it only when the file is missing, the anr_with_traces_txt setting is 1, and
     * /data/anr/traces.txt exists.
     */
    @JvmStatic
    fun getAnrTraceFile(): File {
        val file = File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "anr_trace.txt")
        if (file.exists()) {
            return file
        }
        if (CrashSettings.getIntValue("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") != 1) {
            return file
        }
        val systemTrace = File("/data/anr/traces.txt")
        if (!systemTrace.exists()) {
            return file
        }
        // About 1 MiB (1048576 bytes) is copied at most, passing that by less than one buffer.
        copyFilePartially(systemTrace, file, 1048576)
        return file
    }

    /**
     * A null or empty path gives null; otherwise every line is read with no skip.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readLinesFromPath(path: String?): JSONArray? {
        return if (TextUtils.isEmpty(path)) null else readLinesFromFile(File(path), -1L)
    }

    /**
     * Calls the hidden WindowManagerGlobal.dumpGfxInfo by reflection, writing into gfxinfo.txt in
     * the dump directory through the file's descriptor. The file is created or emptied before the
     * call, so it may stay empty, and all failures are ignored.
     */
    @JvmStatic
    fun dumpGfxInfo() {
        var stream: FileOutputStream? = null
        try {
            val windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal")
            val instance = windowManagerGlobal.getDeclaredMethod("getInstance").invoke(null)
            val declaredMethod = windowManagerGlobal.getDeclaredMethod(
                "dumpGfxInfo",
                FileDescriptor::class.java,
                Array<String>::class.java
            )
            declaredMethod.isAccessible = true
            stream = FileOutputStream(File(CrashFileUtils.getDumpDir(NpthCore.applicationContext), "gfxinfo.txt"))
            declaredMethod.invoke(instance, stream.fd, arrayOf<String>())
        } catch (th: Throwable) {
        } finally {
            try {
                stream?.close()
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * Loads the file as Properties into a plain map. An IOException, including a missing file, is
     * logged in debug mode and gives null.
     */
    @JvmStatic
    fun readPropertiesFile(file: File?): MutableMap<String, String>? {
        return try {
            FileInputStream(file).use { fileInputStream ->
                val properties = Properties()
                properties.load(fileInputStream)
                val hashMap = HashMap<String, String>()
                for (str in properties.stringPropertyNames()) {
                    hashMap[str] = properties.getProperty(str) as String
                }
                hashMap
            }
        } catch (e: IOException) {
            logCatchError(e)
            null
        }

    }

    @JvmStatic
    fun dumpLogcat(uuid: String?, waitForDump: Boolean): File {
        val file = File(CrashFileUtils.getUuidDir(NpthCore.applicationContext, uuid), "logcat.txt")
        val errFile = File(CrashFileUtils.getUuidDir(NpthCore.applicationContext, uuid), "logerr.txt")
        // A non-empty logcat.txt in the uuid's directory is returned as it is, so a new dump is
        // made only when that file is missing or empty.
        if (file.exists() && file.length() > 0L) {
            return file
        }
        file.parentFile.mkdirs()
        val absolutePath = file.absolutePath
        val errPath = errFile.absolutePath
        if (NativeTools.j().a) {
            val option = NativeFeatureConfig.getOption("single_logcat")
            // Native dumping is used when NativeTools.j().a is set, unless the single_logcat
            // option has disabled 1 and enabled not 1. The path of logerr.txt is passed along with
            // the logcat path.
            if (option.enabled == 1 || option.disabled != 1) {
                logInfo("use native single logcat")
                NativeTools.j().f(absolutePath, errPath)
                // When waitForDump is set, the caller sleeps 3 seconds after the native call.
                if (waitForDump) {
                    SystemClock.sleep(3000L)
                }
                return file
            }
        }
        logWarning("use java logcat cause native logcat error")
        val running = AtomicBoolean(true)
        val task = LogcatDumpTask(absolutePath, running)
        try {
            // The Java dump runs on its own thread, so the returned file may still be filling. If
            // the thread can't start, running is cleared and the task runs right here on the
            // caller's thread.
            PthreadThread(task).start()
        } catch (th: Throwable) {
            running.set(false)
            task.run()
        }
        return file
    }

    /**
     * Removes every element that matches target, not only the first, through the iterator, and
     * returns whether anything was removed.
     */
    @JvmStatic
    fun <L, O> removeMatching(collection: MutableCollection<L>, target: O, condition: MatchCondition<in L, O>): Boolean {
        val iterator = collection.iterator()
        var z = false
        while (iterator.hasNext()) {
            if (condition.matches(iterator.next(), target)) {
                iterator.remove()
                z = true
            }
        }
        return z
    }

    @JvmStatic
    fun logError(str: String?, data: Any?) {
        if (NpthCore.config.isDebugMode()) {
            Log.e("npth", str.toString() + " " + data)
        }
    }

    /**
     * Builds the upload request of a crash from its dump directory, falling back to placeholder stacks
     * when no stack was written.
     */
    @JvmStatic
    fun buildLaunchCrashRequest(dir: File, type: CrashType?): UploadRequest {
        val stackFile = File(dir, "logEventStack")
        // A directory name containing oom selects the OOM placeholder stack; every other name gets
        // the Not OOM placeholder.
        val isOom = dir.name.contains("oom")
        val body = CrashPayload()
        val exists = stackFile.exists()
        var stack = "InvalidStack.NoStackAvailable: Is OOM.\n"
        val threadName: String?
        val processName: String?
        if (exists) {
            var content: String? = null
            try {
                content = readFileWithSeparatorByPath(stackFile.absolutePath, "\n")
            } catch (e: IOException) {
            }
            if (!TextUtils.isEmpty(content)) {
                val lines = content!!.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                val list = ArrayList<String>()
                val stackBuilder = StringBuilder()
                val errBuilder = StringBuilder()
                var inStack = false
                var inErr = false
                // Lines before a stack: or err: marker are kept in order as header lines. Lines
                // after stack: build the stack, and lines after err: build the error text, even
                // when stack: came earlier. The marker lines themselves are dropped.
                for (line in lines) {
                    if (!inStack && line.startsWith("stack:")) {
                        inStack = true
                    } else if (!inErr && line.startsWith("err:")) {
                        inErr = true
                    } else if (inErr) {
                        errBuilder.append(line)
                        errBuilder.append("\n")
                    } else if (inStack) {
                        stackBuilder.append(line)
                        stackBuilder.append("\n")
                    } else {
                        list.add(line)
                    }
                }
                processName = if (list.size >= 1) list[0] else null
                val secondLine: String? = if (list.size >= 2) list[1] else null
                val thirdLine: String? = if (list.size >= 3) list[2] else null
                threadName = if (list.size >= 4) list[3] else null
                if (inStack && stackBuilder.length > 0) {
                    stack = stackBuilder.toString()
                } else if (thirdLine != null) {
                    val builder = StringBuilder(thirdLine).append("\nCaused by: ")
                    if (!isOom) {
                        stack = "InvalidStack.NoStackAvailable: Not OOM.\n"
                    }
                    stack = builder.append(stack).toString()
                } else if (secondLine != null) {
                    val builder = StringBuilder(secondLine).append("\nCaused by: ")
                    if (!isOom) {
                        stack = "InvalidStack.NoStackAvailable: Not OOM.\n"
                    }
                    stack = builder.append(stack).toString()
                } else if (!isOom) {
                    stack = "InvalidStack.NoStackAvailable: Not OOM.\n"
                }
                // Error text written while the stack was being saved is appended after a
                // CrashWhenWriteStack cause.
                stack = if (inErr && errBuilder.length > 0)
                    stack + "\nCaused by: InvalidStack.CrashWhenWriteStack: err\n" + errBuilder
                else stack
            } else {
                if (!isOom) {
                    stack = "InvalidStack.NoStackAvailable: Not OOM.\n"
                }
                processName = null
                threadName = null
            }
        } else {
            if (!isOom) {
                stack = "InvalidStack.NoStackAvailable: Not OOM.\n"
            }
            processName = null
            threadName = null
        }
        // putSafely skips null values, so a missing process or thread name leaves its key out.
        putSafely(body.json, "data", stack)
        putSafely(body.json, "process_name", processName)
        putSafely(body.json, "crash_thread_name", threadName)
        putSafely(body.json, "isOOM", isOom)
        // The step files are merged into the same body after these puts.
        mergeStepFiles(body, dir)
        val headerJson = body.json.optJSONObject("header")
        val headerBody = Header.b(
            body.json.optString("process_name"),
            NpthCore.applicationContext,
            body.json.optLong("app_start_time", 0L),
            body.json.optLong("crash_time", 0L)
        )
        // The header from Header.b, given the process name, context, app start time and crash
        // time, becomes the body's header when there is none; otherwise it only fills keys the
        // body's header lacks. Its custom JSON fills the body's custom JSON the same way.
        if (headerJson == null) {
            body.setHeaderJson(headerBody.getHeader().a)
        } else {
            mergeMissingKeys(headerJson, headerBody.getHeader().a)
        }
        mergeMissingKeys(body.getCustomJson(), headerBody.getCustomJson())
        val name = dir.name
        // The middle of the unique key is the text after the last underscore in the directory
        // name. Example: crash_42 gives 42, and a name without an underscore is used whole.
        val suffix = name.substring(name.lastIndexOf('_') + 1)
        val header = body.json.optJSONObject("header")
        // A unique_key already in the header is kept. Otherwise android_<device id>_<suffix>_
        // followed by CrashType.LAUNCH is set, whatever type was passed.
        if (header.optString("unique_key", null) == null) {
            try {
                header.put(
                    "unique_key",
                    "android_" + NpthCore.getCommonParams().getDeviceId() + "_" + suffix + "_" + CrashType.LAUNCH
                )
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        val request = UploadRequest()
        // LAUNCH crashes go to the config's launch upload url, and every other type goes to the
        // UploadUrls crash url.
        request.url = if (type == CrashType.LAUNCH) NpthCore.config.getLaunchCrashUploadUrl() else UploadUrls.getCrashUploadUrl()
        request.body = body.json
        return request
    }

    @JvmStatic
    fun logErrorWithThrowable(str: String?, data: Any?, th: Throwable?) {
        if (NpthCore.config.isDebugMode()) {
            Log.e("npth", str.toString() + " " + data, th)
        }
    }

    /**
     * Merges the step files "<dir name>.0" to "<dir name>.5" into the body and records the last step read.
     */
    @JvmStatic
    fun mergeStepFiles(body: CrashPayload, dir: File): Int {
        var step = -1
        // Step files are read in order from 0 to 5, and each one found is merged into the body; a
        // file that can't be read or parsed is skipped. step ends as the highest index merged.
        // Example: directory crash_42 holding crash_42.0 and crash_42.2 gives step 2.
        for (index in 0 until 6) {
            val suffix = "." + index
            val stepName = dir.name + suffix
            val stepFile = File(dir, stepName)
            if (stepFile.exists()) {
                try {
                    val content = readFileTextByPath(stepFile.absolutePath)
                    val json = JSONObject(content)
                    CrashPayload.mergeJson(body.json, json)
                    putSafely(body.json, "succ_step", index)
                    step = index
                } catch (th: Throwable) {
                }
            }
        }
        val stepText = step.toString()
        // filters.succ_step in the custom JSON gets step as text, "-1" when no file was merged.
        // succ_step in the body is set only by a merged file.
        CrashPayload.putNested(body.getCustomJson(), "filters", "succ_step", stepText)
        return step
    }

    @JvmStatic
    fun logCatch(th: Throwable?) {
        if (NpthCore.config.isDebugMode()) {
            Log.e("npth", "NPTH Catch Error", th)
        }
    }

    /**
     * Runs the load action only while the view's context is usable.
     */
    @JvmStatic
    fun safeLoad(view: ImageView, action: () -> Unit) {
        val context = view.context
        val valid: Boolean
        // A null context, or an Activity that is finishing or destroyed, skips the load. Any other
        // context, including an application context, counts as usable.
        if (context != null) {
            if (context is Activity) {
                valid = !(context.isDestroyed || context.isFinishing)
            } else {
                valid = true
            }
        } else {
            valid = false
        }
        if (!valid) {
            LogDelegator.d("CosmosImageViewEx", "context is invalid")
            return
        }
        try {
            action.invoke()
        } catch (e: Exception) {
            LogDelegator.d("CosmosImageViewEx", "load image error: " + e.message)
        }
    }

    /**
     * Reads slardar.properties from the assets once and caches its keys as strings. A missing or
     * unreadable asset leaves an empty map, which is cached and not retried.
     */
    @JvmStatic
    fun getSlardarProperties(): MutableMap<String, Any>? {
        val context = NpthCore.applicationContext
        if (slardarProps == null) {
            slardarProps = HashMap()
            try {
                val properties = Properties()
                context.applicationContext.assets.open("slardar.properties").use { properties.load(it) }
                for ((key, value) in properties.entries) {
                    slardarProps!![key.toString()] = value
                }
            } catch (th: Throwable) {
            }
        }
        return slardarProps
    }

    /**
     * Creates the scene with null in place of params, whatever mask holds.
     */
    @JvmStatic
    fun sceneDefault(stat: IQualityStat, sceneInfo: SceneInfo, params: ParamsCarrier?, mask: Int, marker: Any?): TrackableMarker? {
        return stat.scene(sceneInfo, null)
    }

    @JvmStatic
    fun getFrankieUri(context: Context): Uri {
        return Uri.parse("content://" + context.packageName + ".frankie")
    }

    /**
     * Calls the hidden android.os.FileUtils.setPermissions with path, mode, -1 and -1 by
     * reflection through JavaCalls. A failure is only logged as a warning.
     */
    @JvmStatic
    fun setFilePermissions(path: String?, mode: Int) {
        val args = arrayOfNulls<Any>(4)
        args[0] = path
        args[1] = mode
        args[2] = -1
        args[3] = -1
        try {
            JavaCalls.invokeStatic(Class.forName("android.os.FileUtils"), "setPermissions", *args)
        } catch (e: Exception) {
            Log.w(
                "JavaCalls",
                "Meet exception when call Method '" + "setPermissions" + "' in " + "android.os.FileUtils",
                e
            )
        }
    }

    /**
     * Picks the handler from WakeUpService.getWakeUpHandler() when z is true, otherwise the main
     * handler; see getCachedHandler for the field-based variant.
     */
    @JvmStatic
    fun getHandler(z: Boolean): Handler? {
        return if (z) WakeUpService.getWakeUpHandler() else WakeUpService.mainHandler
    }

    /**
     * Builds a MavericksEpoxyController around a SimpleControllerSingleViewModel made from the
     * fragment, the view model and the model-building function.
     */
    @JvmStatic
    fun <S : MavericksState, A : MavericksViewModel<S>> simpleController(
        fragment: ExMavericksBaseFragment,
        viewModel: A,
        buildModels: (EpoxyController, S) -> Unit
    ): MavericksEpoxyController {
        return MavericksEpoxyController(
            SimpleControllerSingleViewModel(fragment, viewModel, buildModels)
        )
    }

    /**
     * Same create-once pattern for the flush directory under the apm directory.
     */
    @JvmStatic
    @Synchronized
    fun getFlushDir(): File? {
        if (flushDir == null) {
            flushDir = File(getApmDir(), "flush")
            if (!flushDir!!.exists()) {
                flushDir!!.mkdirs()
            }
        }
        return flushDir
    }

    /**
     * Keeps the first [head] and last [tail] entries and replaces the rest with a "skip" marker.
     */
    @JvmStatic
    fun trimJsonArray(head: Int, tail: Int, array: JSONArray): JSONArray {
        val trimmed: JSONArray
        // An array no longer than head + tail is returned itself, not a copy.
        if (array.length() <= head + tail) {
            trimmed = array
        } else {
            trimmed = JSONArray()
            var k = 0
            while (k < head) {
                trimmed.put(array.opt(k))
                k++
            }
            // Example: head 2 and tail 2 over 7 entries give entries 0 and 1, then "... skip 3
            // lines", then entries 5 and 6.
            trimmed.put("... skip " + (array.length() - tail - head) + " lines")
            var position = head
            while (position < head + tail) {
                // position runs from head to head + tail - 1, so the index read goes from length -
                // tail to length - 1.
                trimmed.put(array.opt(array.length() - ((head + tail) - position)))
                position++
            }
        }
        return trimmed
    }

    /**
     * Default no-op for a failed image load.
     */
    @JvmStatic
    fun onLoadFailedDefault(listener: ImageResultCallback, url: String, exception: Exception) {
    }

    /**
     * Default no-op for a successful image load.
     */
    @JvmStatic
    fun onLoadSuccessDefault(listener: ImageResultCallback, url: String) {
    }
}
