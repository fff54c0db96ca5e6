/*
 * Calendar helpers on a stateless singleton. Weekday and time formatting run options through the
 * same steps: FormatOptionsUtil.withDefaults, then a locale context, then a GregorianCalendar in
 * the resolved zone. Other helpers check URLs and wrap external links in the jumper redirect, add
 * load-more and team rows to an EpoxyController, repeat a coroutine block while a lifecycle is
 * started, do week and month-grid arithmetic, and walk folders to size or delete them. Every
 * resource and context lookup goes through getAppContext, so AppConfigDelegate must hold a context
 * first. JumperSettings.config and CalendarCacheManager.calendarList are read as shared global
 * state.
 */
package calendar.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.modules.shared.feature.calendar.core.daytext.formatter.impl.CalendarDayFormatter
import app.calendar.epoxy.teamgroup.CalendarLoadMoreViewModel as CalendarLoadMoreViewModel_
import app.calendar.epoxy.teamgroup.ProgressLoadMoreViewModel as ProgressLoadMoreViewModel_
import app.calendar.epoxy.teamgroup.TeamListItemGroupModel as TeamListItemGroupModel_
import app.calendar.monthchip.DayRange
import app.epoxy.time.format.PatternDateFormatter
import app.epoxy.time.format.DateFormatOptions as TimeFormatOptions
import app.epoxy.time.format.TimePatternProvider
import app.epoxy.time.format.FormatOptionsUtil
import app.epoxy.time.format.LocaleContextHelper
import app.epoxy.time.format.WeekNamesProvider
import app.calendar.helper.MonthGridHelper
import app.calendar.helper.TranslucentGradientDrawable
import app.download.callback.DownloadCallback
import app.download.request.DownloadRequest
import app.download.cache.DownloadCacheImpl
import app.download.file.DownloadFileInfo
import app.platform.jumper.link.JumperSettings
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.downloader.api.IDownloaderApi
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.LengthType
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.TimePreciseness
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.io.File
import java.net.URLEncoder
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

object CalendarUtils {
    /**
     * A null extra becomes an empty string, so the downloader's key builder never receives null.
     */
    fun getTaskKey(api: IDownloaderApi, request: DownloadRequest, extra: String? = null): kotlin.String {
        return api.getTaskKey(request, extra.orEmpty())
    }

    /**
     * The options ask for the short length type, so the abbreviated name is used unless
     * withDefaults changes it. The weekday is read in the resolved time zone, not the device zone.
     */
    fun formatWeekday(timeMillis: kotlin.Long, zone: java.util.TimeZone): kotlin.String {
        val option = TimeFormatOptions().also {
            it.timezone = zone.getID()
            it.lengthType = LengthType.SHORT
        }
        val context = getAppContext()
        val date = Date(timeMillis)
        val resolvedOption = FormatOptionsUtil.withDefaults(option)
        val localeContext = LocaleContextHelper.withLocale(context, resolvedOption.locale)
        val calendar = GregorianCalendar(FormatOptionsUtil.getTimeZone(resolvedOption.timezone))
        calendar.time = date
        // weekday names by length type: long, short, min
        val weekdays = when (resolvedOption.lengthType.ordinal) {
            0 -> WeekNamesProvider.getStringArray(localeContext, R.array.week_long)
            1 -> WeekNamesProvider.getStringArray(localeContext, R.array.week_short)
            2 -> WeekNamesProvider.getStringArray(localeContext, R.array.week_min)
            else -> throw NoWhenBranchMatchedException()
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes a
        // Sunday-first array; a Wednesday gives 4, which is index 3. A null array or one with
        // fewer than seven names yields an empty string.
        return if (weekdays != null && weekdays.size >= 7) {
            weekdays[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1]
        } else {
            ""
        }
    }

    /**
     * Colors the runs wrapped in <em>…</em> and removes the tags; backgroundColor plays no part.
     * Text without both tags is shown unchanged.
     */
    fun android.widget.TextView.setHighlightText(
        text: kotlin.String,
        color: kotlin.Int,
        backgroundColor: kotlin.Int? = null
    ) {
        val view = this
        if (text.contains("<em>") && text.contains("</em>")) {
            // Newlines are flattened to spaces before any index is taken, so the recorded offsets
            // match the text that is finally displayed.
            var searchResultString = text.replace("\n", " ")
            // 可能存在多个<em>，需要匹配所有的索引
            val indexList = mutableListOf<Pair<Int, Int>>()
            // Each pass records the offset of the first <em> and removes it, then measures </em>
            // in the shortened text and removes that too, so both offsets refer to the stripped
            // text. For "a<em>bc</em>d", start is 1, the text becomes "abc</em>d", end is 3 and
            // the span [1,3) covers "bc". Tags are removed left to right, so offsets already
            // recorded stay valid.
            while (searchResultString.indexOf("<em>") >= 0) {
                val start = searchResultString.indexOf("<em>")
                searchResultString = searchResultString.replaceFirst("<em>", "")
                // When no closing tag is left, indexOf returns -1, and the check in the span loop
                // later skips this pair.
                val end = searchResultString.indexOf("</em>")
                searchResultString = searchResultString.replaceFirst("</em>", "")
                indexList.add(start to end)
            }
            val spannableString = android.text.SpannableString(searchResultString)
            indexList.forEach { Pair ->
                val end = Pair.second.coerceAtMost(spannableString.length)
                if (Pair.first > end) return@forEach
                spannableString.setSpan(
                    android.text.style.ForegroundColorSpan(color),
                    Pair.first,
                    end,
                    android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            view.setText(spannableString)
        } else {
            view.setText(text)
        }
    }

    /**
     * Overlap test with three cases: the event covers start, the event covers end, or the event
     * lies wholly inside the window. With window [10,20], the event [5,12] matches the first case,
     * [15,25] the second and [12,18] the third. Events that only touch a boundary, such as [5,10]
     * or [20,30], return false.
     */
    fun isEventInRange(event: Event, start: kotlin.Long, end: kotlin.Long): kotlin.Boolean {
        return (event.startTime <= start && event.endTime > start)
                || (event.startTime < end && event.endTime >= end)
                || (event.startTime >= start && event.endTime <= end)
    }

    /**
     * Returns false for null or empty input. Two URLs also match when url2 is url1 plus a trailing
     * slash, but only in that direction: ("a", "a/") is true and ("a/", "a") is false.
     */
    fun isSameUrl(url1: kotlin.String?, url2: kotlin.String?): kotlin.Boolean {
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) return false
        if (url2 == url1) return true
        if (url2 == "$url1/") return true
        return false
    }

    /**
     * Any URL starting with "http" counts, which already takes in "https". Jumper URLs are then
     * excluded.
     */
    fun isExternalUrl(url: kotlin.String?): kotlin.Boolean {
        return !TextUtils.isEmpty(url) && (url!!.startsWith("http") || url.startsWith("https")) && !isJumperUrl(
            url
        )
    }

    /**
     * Delegates to the cache's file-info builder with null as the third argument.
     */
    internal fun createDownloadTask(
        cache: DownloadCacheImpl,
        request: DownloadRequest,
        extra: kotlin.String? = null,
        callback: DownloadCallback? = null
    ): DownloadFileInfo {
        return cache.createFileInfo(request, extra, null)
    }

    /**
     * Throws for INITIALIZED and returns at once if the lifecycle is already destroyed. Otherwise
     * it suspends until ON_DESTROY. A fresh run of block starts on each upTo(state) event and is
     * cancelled on the matching downFrom(state). With STARTED, ON_START launches and ON_STOP
     * cancels.
     */
    suspend fun repeatWhileStarted(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> kotlin.Unit
    ) {
        val lifecycle = lifecycleOwner.getLifecycle()
        if (state == Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
        } else if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return
        }
        // coroutineScope makes each launched block a child of this call, so the call returns only
        // once its children are done or cancelled.
        coroutineScope {
            var launchedJob: Job? = null
            val destroyed = CompletableDeferred<kotlin.Unit>()
            // runs the block while the lifecycle is at least in the given state
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.upTo(state)) {
                    launchedJob = launch(block = block)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    launchedJob?.cancel()
                    launchedJob = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.complete(kotlin.Unit)
                }
            }
            // A newly added observer is sent the events that bring it up to the current state, so
            // an owner that is already past the target state launches the block straight away.
            lifecycle.addObserver(observer)
            try {
                destroyed.await()
            } finally {
                launchedJob?.cancel()
                lifecycle.removeObserver(observer)
            }
        }
    }

    fun openEventDetail(
        context: android.content.Context, event: Event,
        calendarMsg: kotlin.String, color: kotlin.Int, calendarType: kotlin.Int
    ) {
        // Sends the event and its display data to the detail route as named parameters.
        com.bytedance.router.SmartRouter.buildRoute(context, "//DayEventDetailActivity")
            .withParam("event", event)
            .withParam("calendarMsg", calendarMsg)
            .withParam("color", color)
            .withParam("calendarType", calendarType)
            .open()
    }

    fun isJumperUrl(url: kotlin.String?): kotlin.Boolean {
        // Both url and JumperSettings.config must be non-null, or !! throws NullPointerException.
        // buildJumperUrl checks both before calling.
        return url!!.startsWith(JumperSettings.config!!.jumperUrl)
    }

    fun getFirstDayOffset(
        weeks: kotlin.Int,
        weekStartDay: com.zalvolia.android.ecp.calendar.api.CalendarSetting.DayOfWeek
    ): kotlin.Int {
        // With MONDAY as the start day, getDaysFromMonday is 0, so the offset is weeks * 7; two
        // weeks gives 14. Negative results are clamped to 0.
        return Math.max(weeks * 7 - getDaysFromMonday(weekStartDay), 0)
    }

    /**
     * Walks up from the target's class. At each level, if the generic superclass is parameterized,
     * it tries each type argument with inflateMethod. The first one that succeeds is returned
     * straight from the forEach lambda. If no level produces a binding, it throws
     * IllegalArgumentException.
     */
    fun <VB : ViewBinding> createViewBinding(target: kotlin.Any, inflateMethod: kotlin.Function1<java.lang.Class<VB>, VB>): VB {
        var tempClass: java.lang.reflect.Type? = target.javaClass.getGenericSuperclass()
        var superClass: java.lang.Class<*>? = target.javaClass.getSuperclass()
        while (superClass != null) {
            if (tempClass is java.lang.reflect.ParameterizedType) {
                (tempClass as java.lang.reflect.ParameterizedType).getActualTypeArguments()
                    .forEach({
                        try {
                            // The VB part of this cast is erased, so only non-Class arguments fail
                            // here with ClassCastException. Arguments that are classes but not
                            // bindings are left to inflateMethod to reject with
                            // NoSuchMethodException.
                            val vbClass = it as java.lang.Class<VB>
                            return inflateMethod.invoke(vbClass);
                        } catch (e: java.lang.NoSuchMethodException) {
                            // ignore
                        } catch (e: java.lang.ClassCastException) {
                            // ignore
                        } catch (e: java.lang.reflect.InvocationTargetException) {
                            // Unwraps reflective calls so the real inflate error reaches the
                            // caller.
                            throw e.getTargetException()
                        }
                    })
            }
            // tempClass always holds the generic form of superClass. The walk ends after Object,
            // whose superclass is null.
            tempClass = superClass.getGenericSuperclass()
            superClass = superClass.getSuperclass()
        }
        throw java.lang.IllegalArgumentException("There is no generic of ViewBinding.")
    }

    fun addLoadMoreView(
        epoxyController: com.airbnb.epoxy.EpoxyController,
        uid: kotlin.Int,
        loadMoreState: com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarLoadMoreView.LoadMoreState,
        onClick: kotlin.Function0<kotlin.Unit>?
    ) {
        val loadMoreViewModel = CalendarLoadMoreViewModel_()
        // The id prefix plus uid must stay unique among models in one build so Epoxy can match
        // rows across rebuilds. A different prefix from the progress row keeps equal uids from
        // clashing.
        loadMoreViewModel.id(("calendarLoadMoreView" + uid))
        loadMoreViewModel.state(loadMoreState)
        loadMoreViewModel.setClickListener(onClick)
        epoxyController.add(loadMoreViewModel)
    }

    fun addProgressLoadMoreView(
        epoxyController: com.airbnb.epoxy.EpoxyController,
        uid: kotlin.Int,
        loadMoreState: com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.ProgressLoadMoreView.LoadMoreState,
        onClick: kotlin.Function0<kotlin.Unit>?
    ) {
        val loadMoreViewModel = ProgressLoadMoreViewModel_()
        // Same pattern as addLoadMoreView, using the progress row's own prefix and its
        // clickListener setter.
        loadMoreViewModel.id(("ProgressLoadMoreView" + uid))
        loadMoreViewModel.state(loadMoreState)
        loadMoreViewModel.clickListener(onClick)
        epoxyController.add(loadMoreViewModel)
    }

    /**
     * Returns url unchanged when there is no config, when url is empty, when it is already a
     * jumper URL, or when it is not external. Otherwise it builds
     * jumperUrl?aid=…&lang=…&scene=…&jumper_version=1&target=<encoded url>.
     */
    fun buildJumperUrl(url: kotlin.String?, from: kotlin.String?): kotlin.String? {
        val config = JumperSettings.config
        if (config == null) {
            return url
        }
        if (TextUtils.isEmpty(url)) {
            return url
        }
        if (isJumperUrl(url)) {
            return url
        }
        var resultUrl = url
        if (isExternalUrl(url)) {
            resultUrl = StringBuilder()
                .append(config.jumperUrl)
                .append("?").append("aid=")
                .append(config.aid).append("&")
                .append("lang=").append(config.language).append("&")
                .append("scene=").append(from)
                .append("&")
                .append("jumper_version=1").append("&")
                .append("target=")
                .append(URLEncoder.encode(url))
                .toString()
        }
        return resultUrl
    }

    fun addTeamListItem(
        epoxyController: com.airbnb.epoxy.EpoxyController,
        groupId: kotlin.Long,
        spanState: kotlin.Int,
        groupName: kotlin.String,
        groupImg: kotlin.String,
        type: kotlin.Int,
        onClickItem: android.view.View.OnClickListener?,
        removeCallbackListener: android.view.View.OnClickListener?
    ) {
        val teamItemModel = TeamListItemGroupModel_()
        // The row id comes from groupId, so each group appears at most once per build.
        teamItemModel.id(("teamListItemGroupView" + groupId))
        teamItemModel.setSpanState(spanState)
        teamItemModel.setGroupName(groupName)
        teamItemModel.setGroupImg(groupImg)
        teamItemModel.setType(type)
        teamItemModel.setOnClickItem(onClickItem)
        teamItemModel.setRemoveCallbackListener(removeCallbackListener)
        epoxyController.add(teamItemModel)
    }

    @JvmStatic
    fun isBeyondTouchSlop(x1: kotlin.Float, y1: kotlin.Float, x2: kotlin.Float, y2: kotlin.Float): kotlin.Boolean {
        // Compares squared distances, so no square root is needed. Reaching the slop exactly
        // counts as beyond it. With a slop of 8, a move of (3,4) gives 25 < 64, which is false,
        // and a move of (0,8) gives 64 >= 64, which is true.
        return (Math.pow((x2 - x1).toDouble(), 2.0) + Math.pow((y2 - y1).toDouble(), 2.0))
            .compareTo(
                Math.pow(
                    ViewConfiguration.get(AppConfigDelegate.getContext()).getScaledTouchSlop().toDouble(),
                    2.0
                )
            ) >= 0
    }

    fun getWeekIndex(days: kotlin.Int, weekStartDay: com.zalvolia.android.ecp.calendar.api.CalendarSetting.DayOfWeek): kotlin.Int {
        // This is the reverse of getFirstDayOffset. With MONDAY as the start day, day 15 falls in
        // week 2; the result is clamped to 0 for negative input.
        return Math.max((days + getDaysFromMonday(weekStartDay)) / 7, 0)
    }

    fun getDaysFromMonday(weekStartDay: com.zalvolia.android.ecp.calendar.api.CalendarSetting.DayOfWeek): kotlin.Int {
        // Zero when weekStartDay is MONDAY; other days give the difference of their getNumber
        // values.
        return com.zalvolia.android.ecp.calendar.api.CalendarSetting.DayOfWeek.MONDAY
            .getNumber() - weekStartDay.getNumber()
    }

    fun deleteRecursively(directory: java.io.File): kotlin.Boolean {
        if (directory.isDirectory()) {
            // Children are deleted before the directory itself, since File.delete fails on a
            // non-empty directory. The first failure stops the walk, and whatever is left stays in
            // place.
            for (child in directory.list()) {
                if (!deleteRecursively(java.io.File(directory, child))) {
                    return false
                }
            }
        }
        return directory.delete()
    }

    fun download(
        api: IDownloaderApi,
        request: DownloadRequest,
        callback: DownloadCallback? = null,
        extra: kotlin.String? = null
    ) {
        // Hands only the request and callback to the downloader, with null as the third argument.
        api.download(request, callback, null)
    }

    fun <T> postLiveDataValue(data: androidx.lifecycle.MutableLiveData<T>, value: T) {
        // setValue is only allowed on the main thread and notifies observers at once. Other
        // threads use postValue, which queues the value; if several posts arrive before the main
        // thread runs, only the last one is delivered.
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            data.setValue(value)
        } else {
            data.postValue(value)
        }
    }

    fun emitInScope(channel: kotlinx.coroutines.flow.MutableSharedFlow<Any?>, scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, value: Any?) {
        // Each value gets its own coroutine, so a suspended emit never blocks the caller. Values
        // still pending when the scope is cancelled are never emitted.
        scope.launch(context) { channel.emit(value) }
    }

    /**
     * The options ask for second precision, a 24-hour clock and the caller's truncation flag.
     * Unless withDefaults changes them, 14:30:00 with truncateTail set formats as "14:30", and
     * 14:30:05 formats as "14:30:05".
     */
    fun formatTime(timeMillis: Long, zone: TimeZone, truncateTail: Boolean): String {
        var time: String
        val sourceDate = Date(timeMillis)
        val option: TimeFormatOptions = TimeFormatOptions().also {
            it.timezone = zone.id
            it.timePreciseness = TimePreciseness.SECOND
            it.twelveHour = false
            it.truncatingZeroTail = truncateTail
        }
        val context = getAppContext()
        val resolvedOption = FormatOptionsUtil.withDefaults(option)
        val localeContext = LocaleContextHelper.withLocale(context, resolvedOption.locale)
        val calendar = GregorianCalendar(FormatOptionsUtil.getTimeZone(resolvedOption.timezone))
        calendar.time = sourceDate
        // The formatter gets the same zone the fields were read in, so the pattern renders the
        // wall time that minute and second describe.
        val timeZone = FormatOptionsUtil.getTimeZone(resolvedOption.timezone)
        val minute = calendar.get(java.util.Calendar.MINUTE)
        val second = calendar.get(java.util.Calendar.SECOND)
        // As the patterns chosen show, ordinals 0, 1 and 2 mean hour, minute and second precision.
        // Minute and second are read before the hour branch clears the minutes.
        val pattern = when (resolvedOption.timePreciseness.ordinal) {
            0 -> {
                calendar.set(java.util.Calendar.MINUTE, 0)
                TimePatternProvider.getTimePattern(TimePreciseness.HOUR, localeContext, minute, resolvedOption, false)
            }

            1 -> TimePatternProvider.getTimePattern(TimePreciseness.MINUTE, localeContext, minute, resolvedOption, false)

            2 -> if (resolvedOption.twelveHour) {
                // Twelve-hour output drops zero parts only when truncation is on: 9:00:00 becomes
                // "h a", 9:15:00 becomes "h:mm a", and 9:15:30 keeps the seconds.
                if (second == 0 && minute == 0 && resolvedOption.truncatingZeroTail) {
                    "h a"
                } else if (second == 0 && resolvedOption.truncatingZeroTail) {
                    "h:mm a"
                } else {
                    "h:mm:ss a"
                }
            } else {
                if (second == 0 && resolvedOption.truncatingZeroTail) "HH:mm" else "HH:mm:ss"
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // An empty pattern gives an empty string instead of calling the formatter.
        time = if (TextUtils.isEmpty(pattern)) {
            ""
        } else {
            PatternDateFormatter.formatWithPattern(
                Date(calendar.timeInMillis),
                timeZone,
                pattern,
                resolvedOption.timeOptimize,
                resolvedOption.locale
            )
        }
        return time
    }

    @JvmStatic
    fun applyAlpha(color: kotlin.Int, alpha: kotlin.Double): kotlin.Int {
        // Alpha must lie in [0,1]. It replaces the color's existing alpha and is truncated, so 0.5
        // becomes 127.
        if (alpha < 0 || alpha > 1) {
            throw IllegalArgumentException()
        }

        return ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
    }

    fun getAppContext(): Context {
        return AppConfigDelegate.getContext()
    }

    fun findEventCalendar(event: com.zalvolia.android.ecp.model.Event): com.zalvolia.android.ecp.model.Calendar? {
        // Returns null when the cache list is null or no calendar has the event's calendarID; if
        // ids repeat, the first match wins.
        return CalendarCacheManager.calendarList?.find {
            it.calendarID == event.calendarID
        }
    }

    /**
     * This resource helper and the ones below read the application context's resources, so results
     * follow the app configuration. The color and drawable getters resolve without any theme.
     */
    fun getString2(@StringRes id: Int): String {
        return getResources2().getString(id)
    }

    fun getStringArray2(@ArrayRes id: Int): Array<String> {
        return getResources2().getStringArray(id)
    }

    @JvmStatic
    fun getColor2(@ColorRes id: Int): Int {
        return getResources2().getColor(id)
    }

    fun getDrawable2(@DrawableRes id: Int): Drawable {
        return getResources2().getDrawable(id)
    }

    fun getResources2(): Resources {
        return getAppContext().getResources()
    }

    @JvmStatic
    fun createRoundedDrawable(
        color: Int, radii: FloatArray, strokeWidth: Int, strokeColor: Int
    ): Drawable {
        // Each of the four corner radii is doubled into the x and y pair of the eight-value array
        // passed to setCornerRadii. An array shorter than four throws
        // ArrayIndexOutOfBoundsException.
        val actualRadii = floatArrayOf(
            radii[0], radii[0],
            radii[1], radii[1],
            radii[2], radii[2],
            radii[3], radii[3]
        )

        val drawable = TranslucentGradientDrawable()
        drawable.setColor(color)
        drawable.setCornerRadii(actualRadii)

        // The stroke is applied only when its width is zero or more and its color is not fully
        // transparent.
        if (strokeWidth >= 0 && strokeColor != Color.TRANSPARENT) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    /**
     * Sums file lengths recursively. Any exception is caught and the total so far is returned. A
     * null argument gives 0, and so does a plain file, because listFiles returns null for it. A
     * subfolder that fails adds only its partial sum.
     */
    fun getFolderSize(f: File?): Long {
        var size: Long = 0
        var files: Array<File>? = null // 获取所有文件或文件夹
        try {
            files = f!!.listFiles()
            for (file in files!!) { // 遍历
                if (file.isDirectory) {
                    size = size + getFolderSize(file) // 递归
                } else {
                    size = size + file.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun formatCalendarDate(date: CalendarDate): String {
        // Any failure in the shared day formatter yields an empty string.
        return try {
            val formatter = CalendarDayFormatter.instance
            return formatter.formatDay(date.getJulianDay(), date.getYear(), date.getMonth(), date.getMonthDay())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The month wraps only one step: any value above 12 becomes January of the next year, and any
     * value below 1 becomes December of the previous year. So (2023, 14) gives 31 and (2024, 2)
     * gives 29.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        var year = year
        var month = month
        if (month > 12) {
            month = 1
            year++
        } else if (month < 1) {
            month = 12
            year--
        }
        val dayArr = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var days = 0
        // Gregorian leap rule: 2000 and 2024 are leap years, 1900 is not.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            dayArr[1] = 29 // 闰年的2月份有29天
        }
        try {
            days = dayArr[month - 1] //−1因为数组从0开始
        } catch (e: Exception) {
            e.getStackTrace()
        }
        return days
    }

    @JvmStatic
    fun getMonthRange(
        pagePosition: IMonthDiagramContract.PagePosition,
        date: CalendarDate
    ): DayRange {
        // page offset by position: previous, current, next
        return when (pagePosition.ordinal) {
            0 -> {
                val start = MonthGridHelper.getMonthGridStart(date, -1)
                val end = MonthGridHelper.getMonthGridEnd(date, start, -1)
                DayRange(start.getJulianDay(), end.getJulianDay())
            }

            1 -> {
                val start = MonthGridHelper.getMonthGridStart(date, 0)
                val end = MonthGridHelper.getMonthGridEnd(date, start, 0)
                DayRange(start.getJulianDay(), end.getJulianDay())
            }

            else -> {
                val start = MonthGridHelper.getMonthGridStart(date, 1)
                val end = MonthGridHelper.getMonthGridEnd(date, start, 1)
                DayRange(start.getJulianDay(), end.getJulianDay())
            }
        }
    }
}
