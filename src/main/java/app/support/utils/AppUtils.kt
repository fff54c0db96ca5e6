/*
 * Static helpers that build text with StringBuilder, send messages to several logging back ends,
 * write SharedPreferences, fill maps, lists, Bundles and JSON objects, and do small arithmetic.
 * The object holds no fields, so the calls share no state and can be made in any order. Helpers
 * that take a StringBuilder change the caller's builder. Where they return a String, it is the
 * builder's whole content, not only the part just added. A later group only forwards to earlier
 * helpers under other names, so changing a base helper changes its alias too. The last methods
 * build ContentResolver query arguments, decode base64 images and log IM transactions.
 */
package app.support.utils

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.animation.UiUtils
import app.async.Async
import app.deeplink.sink.LogSink
import app.deeplink.prefs.PreferenceStore
import app.deeplink.util.ConfigLogger
import app.im.core.listener.IMClient
import app.init.tasks.model.TaskInfo
import app.log.remote.RemoteLogger
import app.log.writer.LogWriter
import com.bytedance.common.utility.Logger
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView
import com.huawei.hms.support.log.HMSLog
import com.luck.picture.lib.PictureSelectorActivity
import java.io.File
import java.lang.reflect.Field
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Map
import java.util.Objects
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

object AppUtils {
    /**
     * Appends s and then c, and returns everything the builder holds. For example, a builder
     * holding "id=" with s "42" and c ';' gives "id=42;". A null s is appended as the text "null".
     */
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, s: String?, c: Char): String {
        builder.append(s); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun getDisplayMetrics2(delegate: AppConfigDelegate): DisplayMetrics {
        return delegate.context.resources.displayMetrics
    }

    @JvmStatic
    fun appendStringTwoChars(builder: StringBuilder, s: String?, c: Char, c1: Char): String {
        builder.append(s); builder.append(c); builder.append(c1); return builder.toString()
    }

    /**
     * Stores s followed by s1 under key s2 and returns nothing. Nulls become "null" in the value,
     * so s "a" with a null s1 stores "anull".
     */
    @JvmStatic
    fun putConcatenatedJson(s: String?, s1: String?, obj: JSONObject, s2: String?): Unit {
        obj.put(s2, s + s1)
    }

    @JvmStatic
    fun appendException(builder: StringBuilder, s: String?, e: Exception): String {
        builder.append(s); builder.append(e.toString()); return builder.toString()
    }

    /**
     * The tag is the last argument, s1. The message is s followed by e's toString, and a null e
     * adds the text "null".
     */
    @JvmStatic
    fun logVerbose(s: String?, e: Throwable?, s1: String?): Unit {
        Logger.v(s1, s + e)
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, s: String?, s1: String?): String {
        builder.append(s); builder.append(s1); return builder.toString()
    }

    @JvmStatic
    fun logWarning(s: String?, e: Throwable?, s1: String?): Unit {
        Logger.w(s1, s + e)
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, s: String?, s1: String?, s2: String?): String {
        builder.append(s); builder.append(s1); builder.append(s2); return builder.toString()
    }

    /**
     * Appends only and returns nothing, so the caller must read the builder afterwards to get the
     * text.
     */
    @JvmStatic
    fun appendIntCharString(builder: StringBuilder, i: Int, c: Char, s: String?): Unit {
        builder.append(i); builder.append(c); builder.append(s)
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): String {
        builder.append(s); builder.append(s1); builder.append(s2); builder.append(s3); return builder.toString()
    }

    @JvmStatic
    fun appendIntStringIntString(builder: StringBuilder, i: Int, s: String?, i1: Int, s1: String?): Unit {
        builder.append(i); builder.append(s); builder.append(i1); builder.append(s1)
    }

    @JvmStatic
    fun appendListChar(builder: StringBuilder, list: List<*>?, c: Char): String {
        builder.append(list); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun appendStringCharString(builder: StringBuilder, s: String?, c: Char, s1: String?): Unit {
        builder.append(s); builder.append(c); builder.append(s1)
    }

    @JvmStatic
    fun appendBooleanChar(builder: StringBuilder, z: Boolean, c: Char): String {
        builder.append(z); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun appendStringLongString(builder: StringBuilder, s: String?, l: Long, s1: String?): Unit {
        builder.append(s); builder.append(l); builder.append(s1)
    }

    /**
     * Logs the characters of s from index i up to but not including i1, then returns i2 + i3,
     * which does not depend on the log. For example, "abcdef" with i 1 and i1 4 logs "bcd". A
     * range outside s throws before anything is logged.
     */
    @JvmStatic
    fun logSubstringAndSum(s: String, i: Int, i1: Int, s1: String?, i2: Int, i3: Int): Int {
        Log.d(s1, s.substring(i, i1))
        return i2 + i3
    }

    /**
     * Appends s, then logs the builder's whole content at info level under tag s1. The builder
     * keeps the appended text afterwards.
     */
    @JvmStatic
    fun delegateInfoLog(builder: StringBuilder, s: String?, delegator: LogDelegator, s1: String?): Unit {
        builder.append(s); delegator.i(s1, builder.toString())
    }

    @JvmStatic
    fun appendFieldName(field: Field, builder: StringBuilder, s: String?): String {
        builder.append(field.name); builder.append(s); return builder.toString()
    }

    /**
     * Throws NullPointerException when sink is null, after s is already appended to the builder.
     * Otherwise ConfigLogger receives the whole builder content under tag s1.
     */
    @JvmStatic
    fun reportEvent(builder: StringBuilder, s: String?, sink: LogSink?, s1: String?): Unit {
        builder.append(s); val s2 = builder.toString(); Objects.requireNonNull(sink); ConfigLogger.log(s1, s2)
    }

    @JvmStatic
    fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, s: String?): String {
        builder.append(parser.positionDescription); builder.append(s); return builder.toString()
    }

    /**
     * The writer receives tag s1 and the full builder text, including anything the caller appended
     * before s.
     */
    @JvmStatic
    fun sendLog(builder: StringBuilder, s: String?, writer: LogWriter, s1: String?): Unit {
        builder.append(s); writer.log(s1, builder.toString())
    }

    @JvmStatic
    fun newBuilderWithChar(c: Char): StringBuilder = StringBuilder().append(c)

    /**
     * group only supplies the Context for the inflater. group1 is the parent whose layout params
     * apply. When z is true, the new view is attached to group1 and inflate returns group1 rather
     * than the new view.
     */
    @JvmStatic
    fun inflateLayout(group: ViewGroup, i: Int, group1: ViewGroup?, z: Boolean): View = LayoutInflater.from(group.context).inflate(i, group1, z)

    @JvmStatic
    fun newBuilderWithString(s: String?): StringBuilder = StringBuilder().append(s)

    @JvmStatic
    fun appendStringStringLong(builder: StringBuilder, s: String?, s1: String?, l: Long): Unit {
        builder.append(s); builder.append(s1); builder.append(l)
    }

    @JvmStatic
    fun newBuilderStringIntString(s: String?, i: Int, s1: String?): StringBuilder = StringBuilder().append(s).append(i).append(s1)

    @JvmStatic
    fun appendThreeStringsVoid(builder: StringBuilder, s: String?, s1: String?, s2: String?): Unit {
        builder.append(s); builder.append(s1); builder.append(s2)
    }

    @JvmStatic
    fun newBuilderMixedFive(s: String?, i: Int, s1: String?, i1: Int, s2: String?): StringBuilder = StringBuilder().append(s).append(i).append(s1).append(i1).append(s2)

    @JvmStatic
    fun appendFourStringsVoid(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): Unit {
        builder.append(s); builder.append(s1); builder.append(s2); builder.append(s3)
    }

    @JvmStatic
    fun newBuilderStringLongString(s: String?, l: Long, s1: String?): StringBuilder = StringBuilder().append(s).append(l).append(s1)

    /**
     * The strings are added in argument order at the end of the list, so duplicates and nulls are
     * kept.
     */
    @JvmStatic
    fun addFourToList(list: ArrayList<String?>, s: String?, s1: String?, s2: String?, s3: String?): Unit {
        list.add(s); list.add(s1); list.add(s2); list.add(s3)
    }

    @JvmStatic
    fun newBuilderTwoStrings(s: String?, s1: String?): StringBuilder = StringBuilder().append(s).append(s1)

    /**
     * s goes to list, while s1 and then s2 go to list1.
     */
    @JvmStatic
    fun addToTwoLists(list: ArrayList<String?>, s: String?, list1: ArrayList<String?>, s1: String?, s2: String?): Unit {
        list.add(s); list1.add(s1); list1.add(s2)
    }

    @JvmStatic
    fun newBuilderThreeStrings(s: String?, s1: String?, s2: String?): StringBuilder = StringBuilder().append(s).append(s1).append(s2)

    @JvmStatic
    fun delegateLogBoolean(z: Boolean, s: String?, delegator: LogDelegator, s1: String?): Unit {
        delegator.i(s1, s + z)
    }

    @JvmStatic
    fun newBuilderFiveStrings(s: String?, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder = StringBuilder().append(s).append(s1).append(s2).append(s3).append(s4)

    /**
     * A null path gives false without touching the file system. Any other path asks the file
     * system whether the file or directory exists.
     */
    @JvmStatic
    fun fileExists(s: String?): Boolean = s != null && File(s).exists()

    /**
     * The builder is changed, but the returned value is just i + i1, with no link to the text.
     */
    @JvmStatic
    fun appendTwoStringsAddInts(builder: StringBuilder, s: String?, s1: String?, i: Int, i1: Int): Int {
        builder.append(s); builder.append(s1); return i + i1
    }

    @JvmStatic
    fun containsIgnoreCase(s: String, s1: String): Boolean = s.lowercase(Locale.getDefault()).contains(s1)

    /**
     * The strings go into the passed list. The returned list is a new, empty one that is stored
     * nowhere.
     */
    @JvmStatic
    fun addFourAndReturnNewList(list: ArrayList<String?>, s: String?, s1: String?, s2: String?, s3: String?): ArrayList<String> {
        val list1 = ArrayList<String>(); list.add(s); list.add(s1); list.add(s2); list.add(s3); return list1
    }

    @JvmStatic
    fun addToListsReturnNew(list: ArrayList<String?>, s: String?, s1: String?, list1: ArrayList<String?>, s2: String?): ArrayList<String> {
        val list2 = ArrayList<String>(); list.add(s); list.add(s1); list1.add(s2); return list2
    }

    @JvmStatic
    fun addToTwoListsReturnNew(list: ArrayList<String?>, s: String?, list1: ArrayList<String?>, s1: String?): ArrayList<String> {
        val list2 = ArrayList<String>(); list.add(s); list1.add(s1); return list2
    }

    @JvmStatic
    fun addThreeToListsReturnNew(list: ArrayList<String?>, s: String?, list1: ArrayList<String?>, s1: String?, s2: String?): ArrayList<String> {
        val list2 = ArrayList<String>(); list.add(s); list1.add(s1); list1.add(s2); return list2
    }

    /**
     * Maps o to a new empty list, replacing any list already under o, and returns that list. Items
     * the caller adds to it are therefore visible through the map.
     */
    @JvmStatic
    fun putNewListInLinkedMap(map: LinkedHashMap<Any?, ArrayList<Any>>, o: Any?): ArrayList<Any> {
        val list = ArrayList<Any>(); map.put(o, list); return list
    }

    /**
     * Same as the LinkedHashMap version, but through the general java.util.Map interface.
     */
    @JvmStatic
    fun putNewListInMap(map: Map<Any?, ArrayList<Any>>, o: Any?): ArrayList<Any> {
        val list = ArrayList<Any>(); (map as java.util.Map<Any?, ArrayList<Any>>).put(o, list); return list
    }

    /**
     * Multiplies the first three arguments and adds the fourth. For example, 2, 3, 0.5 and 1 give
     * 4.0.
     */
    @JvmStatic
    fun scaleAndOffsetDouble(d: Double, d1: Double, d2: Double, d3: Double): Double = d * d1 * d2 + d3

    /**
     * Stores info under s, replacing any earlier entry. The returned list is new, empty and not
     * kept anywhere.
     */
    @JvmStatic
    fun putAndReturnEmptyList(map: Map<String?, TaskInfo?>, s: String?, info: TaskInfo?): ArrayList<Any> {
        (map as java.util.Map<String?, TaskInfo?>).put(s, info); return ArrayList()
    }

    /**
     * Subtracts f1 from f, scales by f2 and adds f3. For example, 5, 1, 2 and 3 give (5 − 1) × 2 +
     * 3 = 11.
     */
    @JvmStatic
    fun scaleOffsetDiffFloat(f: Float, f1: Float, f2: Float, f3: Float): Float = (f - f1) * f2 + f3

    @JvmStatic
    fun newHashMapWithEntry(s: String?, s1: String?): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>(); map.put(s, s1); return map
    }

    /**
     * Looks up the implementation through the impl() extension on the Kotlin class of c.
     */
    @JvmStatic
    fun <T : IService> getServiceImpl(c: Class<T>): T = c.kotlin.impl()

    /**
     * Wraps o in a mutable holder whose element field can be read and reassigned from inside
     * lambdas.
     */
    @JvmStatic
    fun newRefHolder(o: Any?): Ref.ObjectRef<Any?> { val ref = Ref.ObjectRef<Any?>(); ref.element = o; return ref }

    /**
     * sequence[i] throws IndexOutOfBoundsException when i is outside the sequence, and then
     * function is not called.
     */
    @JvmStatic
    fun invokeOnCharAt(sequence: CharSequence, i: Int, function: (Char) -> Any?): Any? = function(sequence[i])

    @JvmStatic
    fun createJsonWithEntry(s: String?, s1: String?): JSONObject {
        val obj = JSONObject(); obj.put(s, s1); return obj
    }

    /**
     * Counts from the end, so i 1 gives the last element. An i of 0 or greater than the size
     * throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(list: List<*>, i: Int): Any? = list[list.size - i]

    /**
     * Computes current uptime minus l, plus l1. For example, uptime 10000 with l 9000 and l1 500
     * gives 1500. uptimeMillis stops during deep sleep, so l must come from the same clock.
     */
    @JvmStatic
    fun elapsedSince(l: Long, l1: Long): Long = SystemClock.uptimeMillis() - l + l1

    /**
     * Integer.toHexString gives lower-case hex and treats negative numbers as unsigned, so -1 is
     * appended as "ffffffff".
     */
    @JvmStatic
    fun appendHexInt(i: Int, builder: StringBuilder): String {
        builder.append(Integer.toHexString(i)); return builder.toString()
    }

    /**
     * Throws NullPointerException when the IMClient instance has no listener. It returns nothing
     * otherwise.
     */
    @JvmStatic
    fun requireServiceInstance(): Unit { Objects.requireNonNull(IMClient.getInstance().getListener()) }

    @JvmStatic
    fun appendPackageName(context: Context, builder: StringBuilder, s: String?): String {
        builder.append(context.packageName); builder.append(s); return builder.toString()
    }

    @JvmStatic
    fun delegateDebugInt(i: Int, s: String?, delegator: LogDelegator, s1: String?): Unit {
        delegator.d(s1, s + i)
    }

    /**
     * Appends a space, then the view, its adapter, its layout manager and its context, each behind
     * a label. A missing adapter or layout manager shows as "null".
     */
    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(" ").append(view).append(", adapter:").append(view.adapter).append(", layout:").append(view.layoutManager).append(", context:").append(view.context); return builder.toString()
    }

    @JvmStatic
    fun appendHexThenString(i: Int, builder: StringBuilder, s: String?): Unit {
        builder.append(Integer.toHexString(i)); builder.append(s)
    }

    @JvmStatic
    fun concatStringInt(s: String?, i: Int): String = s + i

    /**
     * i is a color resource ID, resolved through the context's Resources and set as the wheel's
     * center text color.
     */
    @JvmStatic
    fun setWheelColorFromRes(context: Context, i: Int, view: WheelView): Unit { view.setTextColorCenter(context.resources.getColor(i)) }

    @JvmStatic
    fun concatStringIntString(s: String?, i: Int, s1: String?): String = s + i + s1

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * no success result is returned.
     */
    @JvmStatic
    fun putIntPref(preferences: SharedPreferences, s: String?, i: Int): Unit { preferences.edit().putInt(s, i).apply() }

    @JvmStatic
    fun concatMixedFour(s: String?, i: Int, s1: String?, i1: Int): String = s + i + s1 + i1

    @JvmStatic
    fun putLongPref(preferences: SharedPreferences, s: String?, l: Long): Unit { preferences.edit().putLong(s, l).apply() }

    @JvmStatic
    fun concatStringLong(s: String?, l: Long): String = s + l

    @JvmStatic
    fun putStringPref(preferences: SharedPreferences, s: String?, s1: String?): Unit { preferences.edit().putString(s, s1).apply() }

    @JvmStatic
    fun multiplyAddFloat(f: Float, f1: Float, f2: Float, f3: Float): Float = f * f1 * f2 + f3

    /**
     * Converts the Int to Float before delegating, so 2 behaves exactly like 2.0f.
     */
    @JvmStatic
    fun multiplyAddFloat(f: Float, f1: Int, f2: Float, f3: Float): Float = multiplyAddFloat(f, f1.toFloat(), f2, f3)

    @JvmStatic
    fun putBooleanPref(preferences: SharedPreferences, s: String?, z: Boolean): Unit { preferences.edit().putBoolean(s, z).apply() }

    @JvmStatic
    fun concatStringUri(s: String?, uri: Uri?): String = s + uri

    /**
     * Writes through the store's own editor with the same edit, put, apply order as the
     * SharedPreferences helpers.
     */
    @JvmStatic
    fun putStringInEditor(store: PreferenceStore, s: String?, s1: String?): Unit { val editor = store.edit(); editor.putString(s, s1); editor.apply() }

    @JvmStatic
    fun concatFragment(s: String?, fragment: Fragment?, s1: String?): String = s + fragment + s1

    /**
     * Sets as the view's click listener whatever activity.c_2(s) returns, replacing any listener
     * the view had.
     */
    @JvmStatic
    fun setClickListener(activity: PictureSelectorActivity, s: String?, view: TextView): Unit { view.setOnClickListener(activity.c_2(s)) }

    @JvmStatic
    fun concatTwo(s: String?, s1: String?): String = s + s1

    @JvmStatic
    fun newBundleWithString(s: String?, s1: String?): Bundle { val bundle = Bundle(); bundle.putString(s, s1); return bundle }

    @JvmStatic
    fun concatThree(s: String?, s1: String?, s2: String?): String = s + s1 + s2

    /**
     * A null exception message is appended as "null". The tag is s, and the message is the
     * builder's whole content.
     */
    @JvmStatic
    fun logHmsError(e: Exception, builder: StringBuilder, s: String?): Unit { builder.append(e.message); HMSLog.e(s, builder.toString()) }

    @JvmStatic
    fun concatFour(s: String?, s1: String?, s2: String?, s3: String?): String = s + s1 + s2 + s3

    @JvmStatic
    fun logRemoteError(e: Exception, builder: StringBuilder, s: String?): Unit { builder.append(e.message); RemoteLogger.error(s, builder.toString()) }

    /**
     * The order is the current thread, c, the Async object, c1, and then the JSON form of its
     * state from UiUtils.toJsonSafe.
     */
    @JvmStatic
    fun appendThreadInfo(builder: StringBuilder, c: Char, async: Async, c1: Char): String {
        builder.append(Thread.currentThread()); builder.append(c); builder.append(async); builder.append(c1); builder.append(UiUtils.toJsonSafe(async.getState())); return builder.toString()
    }

    @JvmStatic
    fun logRemoteDebug(e: Exception, builder: StringBuilder, s: String?): Unit { builder.append(e.message); RemoteLogger.debug(s, builder.toString()) }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
        builder.append(i); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun logDebugConcatInt(s: String?, i: Int, s1: String?): Unit { Log.d(s1, s + i) }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, i: Int, s: String?): String {
        builder.append(i); builder.append(s); return builder.toString()
    }

    @JvmStatic
    fun logHmsInfo(s: String?, i: Int, s1: String?): Unit { HMSLog.i(s1, s + i) }

    @JvmStatic
    fun appendLongChar(builder: StringBuilder, l: Long, c: Char): String {
        builder.append(l); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun delegateInfoConcat(s: String?, s1: String?, delegator: LogDelegator, s2: String?): Unit {
        delegator.i(s2, s + s1)
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, l: Long, s: String?): String {
        builder.append(l); builder.append(s); return builder.toString()
    }

    @JvmStatic
    fun logWarnConcat(s: String?, s1: String?, s2: String?): Unit { Log.w(s2, s + s1) }

    /**
     * Adds i to the string's hash code and multiplies by i1, wrapping on Int overflow. For
     * example, "a" (hash 97) with 1 and 2 gives 196.
     */
    @JvmStatic
    fun hashMix(s: String, i: Int, i1: Int): Int = (s.hashCode() + i) * i1

    @JvmStatic
    fun logDebugLoggerConcat(s: String?, s1: String?, s2: String?): Unit { Logger.d(s2, s + s1) }

    @JvmStatic
    fun appendObjectString(builder: StringBuilder, o: Any?, s: String?): String {
        builder.append(o); builder.append(s); return builder.toString()
    }

    @JvmStatic
    fun logDebugConcatThree(s: String?, s1: String?, s2: String?, s3: String?): Unit { Log.d(s3, s + s1 + s2) }

    @JvmStatic
    fun appendStringCharCast(builder: StringBuilder, s: String?, c: Char): String {
        builder.append(s); builder.append(c); return builder.toString()
    }

    @JvmStatic
    fun logErrorConcatThree(s: String?, s1: String?, s2: String?, s3: String?): Unit { Log.e(s3, s + s1 + s2) }

    // The same helpers under the names other callers use.

    @JvmStatic
    fun getDisplayMetrics(delegate: AppConfigDelegate): DisplayMetrics = getDisplayMetrics2(delegate)

    /**
     * Same as logSubstringAndSum, including the exception on a bad range.
     */
    @JvmStatic
    fun logChunk(s: String, i: Int, i1: Int, s1: String?, i2: Int, i3: Int): Int = logSubstringAndSum(s, i, i1, s1, i2, i3)

    /**
     * Despite the name, it reads no screen density. The result is f × f1 × f2 + f3, with any
     * Number f1 converted by toFloat, so a Double 2.5 becomes 2.5f.
     */
    @JvmStatic
    fun dpToPx(f: Float, f1: Number, f2: Float, f3: Float): Float = multiplyAddFloat(f, f1.toFloat(), f2, f3)

    /**
     * Identical to dpToPx. Both forward to the Float overload.
     */
    @JvmStatic
    fun multiplyAdd(f: Float, f1: Number, f2: Float, f3: Float): Float = multiplyAddFloat(f, f1.toFloat(), f2, f3)

    @JvmStatic
    fun applyWheelColor(context: Context, i: Int, view: WheelView): Unit = setWheelColorFromRes(context, i, view)

    @JvmStatic
    fun newStringBuilder(s: String?): StringBuilder = newBuilderWithString(s)

    @JvmStatic
    fun newBuilderWithStrings(s: String?, s1: String?): StringBuilder = newBuilderTwoStrings(s, s1)

    @JvmStatic
    fun newBuilder(s: String?, i: Int, s1: String?): StringBuilder = newBuilderStringIntString(s, i, s1)

    @JvmStatic
    fun appendFour(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): String = appendFourStrings(builder, s, s1, s2, s3)

    /**
     * Forwards to getServiceImpl, so both names resolve the same implementation.
     */
    @JvmStatic
    fun <T : IService> getService(c: Class<T>): T = getServiceImpl(c)

    /**
     * Whether shared storage is scoped: from Android 10 on, unless the app still has the legacy
     * view.
     */
    @JvmStatic
    fun isScopedStorage(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !android.os.Environment.isExternalStorageLegacy()

    /**
     * The path with each run of slashes made one, e.g. "a//b///c" to "a/b/c".
     */
    @JvmStatic
    fun removeDuplicateSlashes(path: String?): String? = path?.replace(Regex("/+"), "/")
    /**
     * Query arguments for ContentResolver.query: the selection and its arguments, and a limit and
     * offset when the limit is not negative.
     */
    @JvmStatic
    fun buildQueryArgs(selection: String?, selectionArgs: Array<out String?>?, limit: Int, offset: Int): Bundle {
        // The Bundle form of the query arguments is what ContentResolver.query accepts from API 26
        // on, in place of a selection string and array.
        val bundle = Bundle()
        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        // A limit of -1 leaves out both keys, so the offset is dropped as well. A limit of 0 is
        // still added.
        if (limit >= 0) {
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        return bundle
    }

    /** The image that base64 text encodes; null when there is none or it does not decode. */
    fun base64ToBitmap(base64: String?): android.graphics.Bitmap? {
        // Null and "" return null before any decoding is tried.
        if (base64.isNullOrEmpty()) return null
        return try {
            // substringAfter returns the whole text when "base64," is absent, so both raw base64
            // and a data URI work. For example, "data:image/png;base64,XYZ" is decoded as "XYZ".
            val bytes = android.util.Base64.decode(base64.substringAfter("base64,"), android.util.Base64.DEFAULT)
            // decodeByteArray returns null rather than throwing when the bytes are not a supported
            // image, so the result may be null even after a valid decode.
            android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Logs, on the calling thread, that an IM database transaction is about to start. */
    @JvmStatic
    fun beforeTransaction() {
        // Uses the tag "imsdk" and includes the thread name, so log readers can tell which thread
        // starts the transaction.
        LogDelegator.d("imsdk", "begin transaction on " + Thread.currentThread().name)
    }
}

