// Stand-in for the analytics SDK's AppLog (its engine and device registration can't be had here,
// so the first-commit copy of this class stays out of the build). Without a device registration
// server no server device id is ever assigned: r() answers null until one is set. The init
// settings SlardarInitTask makes (obfuscated names as the app sets them) are kept here.
package com.ss.android.common.applog

import android.content.Context

import g.x.b.j.e.v
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object AppLog {
    /** The current session, one per process start. */
    @JvmField
    val sessionId: String = UUID.randomUUID().toString()

    /** Switches the app hands the log (obfuscated names as the app implements them). */
    interface e_2 {
        fun a(): Boolean

        fun b(): Boolean

        fun c(): Boolean
    }

    /** The server device id, null while the device is not registered. */
    @JvmStatic
    fun r() = AppLogIds.serverDeviceId

    @JvmStatic
    fun setServerDeviceId(deviceId: String?) {
        AppLogIds.serverDeviceId = deviceId
    }

    /** Sets the signed-in user's id. */
    @JvmStatic
    fun E(id: String?) {
        AppLogIds.userId = id
    }

    @JvmStatic
    fun getUserId() = AppLogIds.userId

    /** The user id, "0" while nobody is signed in. */
    @JvmStatic
    fun s(): String = AppLogIds.userId ?: "0"

    /** The install id, null while the device is not registered. */
    @JvmStatic
    fun m() = AppLogIds.installId

    @JvmStatic
    fun setInstallId(id: String?) {
        AppLogIds.installId = id
    }

    /** The custom tag added to every event. */
    @Volatile
    @JvmField
    var M: String? = null

    /** The log header, null until the engine has built one. */
    @Volatile
    @JvmField
    var f0: JSONObject? = null

    private val events: MutableList<JSONObject> = CopyOnWriteArrayList()

    /** Records an event of a log type. */
    @JvmStatic
    fun C(logType: String?, json: JSONObject?) {
        val event = JSONObject()
        try {
            event.put("log_type", logType)
            event.put("params", json)
        } catch (ignored: JSONException) {
        }
        events.add(event)
    }

    @JvmStatic
    fun getEvents(): List<JSONObject> = events

    /** Puts the ids the log knows (device, user, session) into params. */
    @JvmStatic
    fun q(params: Map<String, String>) {
        val target = params as MutableMap<String, String>
        AppLogIds.serverDeviceId?.let { target["device_id"] = it }
        AppLogIds.userId?.let { target["user_id"] = it }
        target["session_id"] = sessionId
    }

    // The init settings: i0 the app's params for the log, d0 its extra config, T debug logging,
    // L and P switches the app turns off, N the batch interval, O whether events go out at once,
    // W the log server URLs, h0 whether it started from an activity, n0 whether cached events are
    // handled, s0 the log version, b0 the app's region (none set).
    @Volatile
    @JvmField
    var i0: g.x.b.j.b? = null
    @Volatile
    @JvmField
    var d0: Any? = null
    @Volatile
    @JvmField
    var T = false
    @Volatile
    @JvmField
    var L = true
    @Volatile
    @JvmField
    var P = true
    @Volatile
    @JvmField
    var N = 0L
    @Volatile
    @JvmField
    var O = true
    @Volatile
    @JvmField
    var W: v? = null
    @Volatile
    @JvmField
    var h0 = false
    @Volatile
    @JvmField
    var n0 = false
    @Volatile
    @JvmField
    var s0 = 0
    @Volatile
    @JvmField
    var b0: String? = null

    @Volatile
    private var initContext: g.x.b.j.b? = null

    /**
     * Whether the log's init ran for the app params now set. Each start of the app hands new
     * ones (i0), so the init belongs to that start, as it belongs to the process on a device.
     */
    @JvmStatic
    var j0: Boolean
        get() = initContext != null && initContext === i0
        set(value) {
            initContext = if (value) i0 else null
        }

    // The page tracking the activity stack feeds (obfuscated names as the app calls them).

    /** The page on screen. */
    @Volatile
    @JvmField
    var e0: String? = null

    /** Whether a page was resumed since the start. */
    @Volatile
    @JvmField
    var U = false

    private val engine = AppLogEngine()
    @Volatile
    private var resumes = 0

    enum class ActionQueueType { PAGE_START, PAGE_END }

    /** A page: a the activity's hash, b its name. */
    class Page internal constructor(@JvmField val a: Int, @JvmField val b: String?)

    /** An action queued for the log: a its type, b its event, c its time. */
    class Action internal constructor(@JvmField val a: ActionQueueType) {
        @JvmField
        var b: Any? = null
        @JvmField
        var c = 0L
    }

    @JvmStatic
    fun d_2(name: String?, hash: Int): Page = Page(hash, name)

    @JvmStatic
    fun n(context: Context?): AppLogEngine = engine

    @JvmStatic
    fun b(type: ActionQueueType): Action = Action(type)

    /** A page was resumed. */
    @JvmStatic
    fun b(context: Context?) {
        resumes++
    }

    @JvmStatic
    fun getResumes(): Int = resumes
}
