package app.animation

import androidx.viewpager2.widget.ViewPager2
import android.content.Context
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlinx.coroutines.launch
import app.image.listener.ImageResultCallback
import app.base.imageloader.core.ExpressRequest
import app.base.imageloader.core.asExpressRequest
import app.base.imageloader.core.listener.BaseImageListener
import app.imageloader.ImageInfo
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.google.gson.Gson
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * View, image and formatting helpers shared by the screens.
 */
object UiUtils {
    private val gson = Gson()

    /**
     * Serializes [value] to JSON; anything Gson can't write yields its toString() instead of a
     * crash, so this is safe inside log lines.
     */
    @JvmStatic
    fun toJsonSafe(value: Any?): String {
        return try {
            gson.toJson(value)
        } catch (e: Throwable) {
            value.toString()
        }
    }

    /**
     * Shows the image of [file] in [imageView] and reports the result to [listener] with the
     * file's uri.
     */
    @JvmStatic
    fun loadImageFile(imageView: ImageView, file: File, listener: ImageResultCallback? = null) {
        val uri = Uri.fromFile(file).toString()
        val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        if (bitmap == null) {
            listener?.onFailed(uri, Exception("can't decode image file $file"))
            return
        }
        imageView.setImageBitmap(bitmap)
        listener?.onSuccess(uri, ImageInfo(bitmap.width, bitmap.height), null)
    }

    /** Shows the error image [resId] in [view] when it is an image view (0 for none). */
    @JvmStatic
    fun setErrorImage(view: View, resId: Int) {
        if (resId != 0) (view as? ImageView)?.setImageResource(resId)
    }

    /** The day of [date] in [timeZone] as "12月24日", with the year in front when [withYear]. */
    @JvmStatic
    fun formatCalendarDate(date: CalendarDate, timeZone: TimeZone, withYear: Boolean): String {
        val format = SimpleDateFormat(if (withYear) "yyyy年M月d日" else "M月d日", Locale.CHINA)
        format.timeZone = timeZone
        return format.format(date.calendar.time)
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setDebouncedClick(view: View, delayMillis: Long = 500L, onClick: (View) -> Unit) {
        view.setDebouncedClick(delayMillis, onClick)
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The first context of [type] found by unwrapping [context] (an activity behind a themed
     * wrapper, for example), or null.
     */
    @JvmStatic
    fun findContextByType(context: Context?, type: Class<*>): Context? {
        var current = context
        while (current != null) {
            if (type.isInstance(current)) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = AppConfigDelegate.getContext()

    /**
     * Loads [url] into [imageView]: [placeHolder] shows while loading, [errorHolder] when it
     * fails (0 for none); [extra] may adjust the request before it starts.
     */
    @JvmStatic
    fun loadImageUrl(
        imageView: ImageView,
        url: String?,
        placeHolder: Int = 0,
        errorHolder: Int = 0,
        circleOptions: CircleOptions? = null,
        scaleType: ImageView.ScaleType? = null,
        listener: ImageResultCallback? = null,
        extra: ((ExpressRequest) -> Unit)? = null
    ) {
        val request = url.orEmpty().asExpressRequest()
        request.targetView = imageView
        request.holderImage = placeHolder
        request.errorImage = errorHolder
        request.circleOptions = circleOptions
        request.scaleType = scaleType
        extra?.invoke(request)
        request.load(object : BaseImageListener() {
            override fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
                listener?.onSuccess(uri.toString(), imageInfo, animatable)
            }

            override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
                listener?.onFailed(uri.toString(), Exception(throwable))
            }
        })
    }

    /** The application's resources. */
    @JvmStatic
    fun getAppResources(): android.content.res.Resources = getContext().resources

    /** The colour of a colour resource, read from the application context. */
    @JvmStatic
    fun getColorById(colorRes: Int): Int = getContext().resources.getColor(colorRes)

    @JvmStatic
    fun setLeftMargin(view: View, margin: Int) = updateMargins(view) { leftMargin = margin }

    @JvmStatic
    fun setRightMargin(view: View, margin: Int) = updateMargins(view) { rightMargin = margin }

    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) = updateMargins(view) { bottomMargin = margin }

    /** A view without margin layout params keeps its layout. */
    private fun updateMargins(view: View, change: ViewGroup.MarginLayoutParams.() -> Unit) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.change()
        view.layoutParams = params
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, delayMillis: Long = 500L, onClick: (View) -> Unit) {
        view.setDebouncedClick(delayMillis, onClick)
    }

    /** The activity behind [context], or null. */
    @JvmStatic
    /** Whether the app may draw over other apps (the float window's permission). */
    fun isFloatWindowGranted(context: Context): Boolean = android.provider.Settings.canDrawOverlays(context)

    fun findActivity(context: Context?): Activity? = findContextByType(context, Activity::class.java) as Activity?

    /** Builds an animation from the block; the controller starts and cancels it. */
    fun buildAnimator(block: AnimatorBuilder.() -> Unit): AnimatorBuilder.AnimatorController =
        AnimatorBuilder.AnimatorController(AnimatorBuilder().apply(block))

    /** Keeps count pages on each side of the shown one alive; below 1 leaves the pager's default. */
    fun setOffscreenPageCount(viewPager: ViewPager2, count: Int) {
        if (count >= 1) viewPager.offscreenPageLimit = count
    }

    /** The web view's functions service, when one is registered. */
    val webViewFunctionApi: com.zalvolia.android.webview.api.IWebViewFunctionApi?
        get() = com.bytedance.news.common.service.manager.ServiceManager.getService(
            com.zalvolia.android.webview.api.IWebViewFunctionApi::class.java
        )

    /**
     * Runs [block] off the main thread while [scope] lasts and hands its result, or its RPC error,
     * to [callback] in the scope's context.
     */
    @JvmStatic
    fun <T> launch(scope: kotlinx.coroutines.CoroutineScope, block: suspend () -> T, callback: app.rpc.invoke.callback.RpcCallback<T>) {
        scope.launch {
            try {
                callback.onSuccess(kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { block() })
            } catch (e: com.bytedance.rpc.RpcException) {
                callback.onFailure(e)
            }
        }
    }

    /** [app.rpc.launchRpc] for a callback that takes any result. */
    @JvmStatic
    fun <T> launchRpc(scope: kotlinx.coroutines.CoroutineScope, action: () -> T, callback: app.rpc.invoke.callback.RpcCallback<in T>): kotlinx.coroutines.Job =
        app.rpc.launchRpc(scope, action, @Suppress("UNCHECKED_CAST") (callback as app.rpc.invoke.callback.RpcCallback<T>))

    /** Runs the block; what it throws is logged, not passed on. */
    fun runSafelyDefault(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            com.bytedance.edu.log.api.LogDelegator.e("UiUtils", e, "runSafelyDefault")
        }
    }
}
