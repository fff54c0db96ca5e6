/*
 * Decides whether the device has a screen notch and how tall a top inset to reserve for it, then
 * shifts or resizes views by that amount. isNotchDevice picks a vendor probe by Build.BRAND, such
 * as reflection on vendor classes, a system property, a system feature or a framework resource,
 * and caches the answer for the process. getNotchHeight builds its value in the shared notchHeight
 * field through a chain of ROM-specific overrides, and on Android P and later raises it to the
 * DisplayCutout inset. The view helpers call isNotchDevice first and getNotchHeight second, then
 * add the result to a margin, padding or height.
 */
package com.zalvolia.android.ecp.ui.screen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bytedance.common.utility.Logger
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.ui.getScale
import device.common.ui.util.RomUtils
import device.common.ui.util.StatusBarUtils
import outline.shared.app.util.OutlineUtils
import java.util.Locale
import kotlin.math.abs

/**
 * 刘海屏工具类，用于判断是否刘海屏
 */
object NotchScreenUtils {
    /**
     * Evaluated once, when the object is first initialized, from the display density, 40,
     * getScale() and 0.5f, then truncated by toInt().
     */
    private val COMMON_CONCAVE_HEIGHT_INCREMENT =
        OutlineUtils.multiplyDivideAdd(OutlineUtils.getDisplayMetrics(AppConfigDelegate).density, 40, getScale(), 0.5f)
            .toInt()
    private const val TAG: String = "NotchScreenUtils"
    /**
     * Shared by every getNotchHeight call and never reset at its start, so a value from an earlier
     * call carries into a later one unless some branch overwrites it.
     */
    private var notchHeight: Int = 0;

    /*
* vivo凹形屏特征id,通过反射调用原生FtFeature.isFeatureSupport类判断
* */
    val VIVO_FEATURE_ID_ROUNDED = 0x00008 //是否有圆角屏幕。
    /**
     * Passed by isVivoNotchScreen as the argument to FtFeature.isFeatureSupport.
     */
    val VIVO_FEATURE_ID_NOTCH = 0x00020 //是否有刘海屏。

    private const val NOTCH_IN_SCREEN_VOIO = 0x00000020
    private const val ROUNDED_IN_SCREEN_VOIO = 0x00000008

    /**
     * Raw pixel count that is not scaled by density; getNotchHeight assigns it whenever the
     * detected ROM name is "OPPO".
     */
    private const val NOTCH_HEIGHT_IN_OPPO = 80

    /**
     * Guards the brand probe in isNotchDevice so it runs only once per process.
     */
    private var sHasCheckedNotch = false

    /**
     * Stays false for any brand the when block in isNotchDevice does not list.
     */
    private var sIsNotch = false
    /**
     * Set only at the end of getNotchHeight; while it is false, the first call skips the OnePlus6
     * re-read branch.
     */
    private var hasInitNotchHeight = false

    /**
     * 当前设备是否为刘海屏。
     *
     * @return 当前设备是刘海屏。
     */
    fun isNotchDevice(): Boolean {
        // The vendor probe result is cached, but isHideNotch runs again on every call, so a change
        // to the Xiaomi setting takes effect without a new probe.
        if (!sHasCheckedNotch) {
            // 检查是否为刘海屏。
            when {
                // Brand matching ignores case, and Honor shares the Huawei probe. Brands not
                // listed fall to the empty else branch and are never reported as notched, even if
                // they have a cutout.
                Build.BRAND.equals("Honor", true)
                        || Build.BRAND.equals("huawei", true) -> {
                    // 华为
                    sIsNotch = isHWNotchScreen()
                }
                Build.BRAND.equals("Xiaomi", true) -> {
                    // 小米
                    sIsNotch = isMINotchScreen()
                }
                Build.BRAND.equals("OPPO", true) -> {
                    // OPPO
                    sIsNotch = isOppoNotchScreen()
                }
                Build.BRAND.equals("vivo", ignoreCase = true) -> {
                    // VIVO
                    sIsNotch = isVivoNotchScreen()
                }
                Build.BRAND.equals("samsung", ignoreCase = true) -> {
                    // 三星
                    sIsNotch = isSamsungNotchScreen()
                }
                Build.BRAND.equals("google", ignoreCase = true) -> {
                    // 谷歌
                    sIsNotch = isGoogleNotchScreen()
                }
                else -> {
                }
            }
            sHasCheckedNotch = true
        }
        // A Xiaomi device whose force_black setting is 1 counts as not notched, even when the
        // probe found a notch.
        return sIsNotch && !isHideNotch()
    }

    fun isHWNotchScreen(): Boolean {
        // Returned only when the reflective call fails; each expected failure is logged at error
        // level and the outer catch swallows any other Throwable.
        val ret = false
        try {
            try {
                val classLoader = AppConfigDelegate.application.classLoader
                val hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = hwNotchSizeUtil.getMethod("hasNotchInScreen")
                // hasNotchInScreen is invoked with the Class object as receiver, and the result is
                // cast to Boolean.
                return get.invoke(hwNotchSizeUtil) as Boolean
            } catch (e: ClassNotFoundException) {
                LogDelegator.e(TAG, "Huawei hasNotchInScreen ClassNotFoundException")
            } catch (e: NoSuchMethodException) {
                LogDelegator.e(TAG, "Huawei hasNotchInScreen NoSuchMethodException")
            } catch (e: Exception) {
                LogDelegator.e(TAG, "Huawei hasNotchInScreen Exception")
            }
        } catch (e: Throwable) {
        }
        return ret
    }

    @JvmStatic
    private fun getNotchSizeInHW(context: Context): IntArray {
        // Index 1 of the returned array is read as the notch height by getNotchHeight; [0, 0] is
        // returned when the reflective call fails.
        val ret = intArrayOf(0, 0)
        try {
            try {
                val cl = context.classLoader
                val hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = hwNotchSizeUtil.getMethod("getNotchSize")
                return get.invoke(hwNotchSizeUtil) as IntArray
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to check notch screen for Huawei phones.", e)
            }
        } catch (e: Throwable) {
        }

        return ret
    }

    @JvmStatic
    private fun getNotchSizeInAndroidP(activity: Activity?): IntArray {
        val ret = intArrayOf(0, 0)
        if (activity == null) return ret

        // DisplayCutout and its safe insets exist only from API 28, so older devices get [0, 0].
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return ret

        try {
            val params = activity.window?.attributes
            // The bitwise test is zero for the default and never modes, so a window that has not
            // opted into short-edges mode is reported through Logger.throwException before the
            // insets are read.
            if (params != null && params.layoutInDisplayCutoutMode and WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES == 0) {
                Logger.throwException(Exception("You should set LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES flag before calling hasNotchInScreenInAndroidP"))
            }
            // rootWindowInsets is null until the decor view is attached; the resulting exception
            // is caught below and yields [0, 0].
            val safeInsetTop = activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetTop ?: 0
            val safeInsetBottom =
                activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetBottom
                    ?: 0
            val safeInsetLeft =
                activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetLeft ?: 0
            val safeInsetRight =
                activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetRight ?: 0

            // Index 0 is the horizontal difference and index 1 the vertical one; for example, top
            // 80 and bottom 0 give 80, while equal top and bottom insets give 0.
            return intArrayOf(abs(safeInsetLeft - safeInsetRight), abs(safeInsetTop - safeInsetBottom))

        } catch (e: Throwable) {
            Logger.e("", "", e)
            return ret
        }
    }

    /**
     * 小米刘海屏判断.
     */
    fun isMINotchScreen(): Boolean {
        var result = false
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Reads ro.miui.notch through the hidden SystemProperties.getInt with a default of 0;
            // only the value 1 counts as a notch.
            result = (get.invoke(c, "ro.miui.notch", 0) as Int == 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * OPPO刘海屏判断.
     */
    fun isOppoNotchScreen(): Boolean {
        return try {
            // Any Throwable, including a missing application, yields false.
            AppConfigDelegate.application.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Vivo刘海屏判断.
     */
    fun isVivoNotchScreen(): Boolean {
        var ret = false
        try {
            try {
                val cl = AppConfigDelegate.application.classLoader
                val ftFeatureClass = cl.loadClass("android.util.FtFeature")
                val get = ftFeatureClass.getMethod("isFeatureSupport", Int::class.javaPrimitiveType!!)
                // The reflective call is static, so the Class object passed as receiver is
                // ignored; failures are logged at info level and leave false.
                ret = get.invoke(ftFeatureClass, VIVO_FEATURE_ID_NOTCH) as Boolean
            } catch (e: ClassNotFoundException) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport NOTCH ClassNotFoundException")
            } catch (e: NoSuchMethodException) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport NOTCH NoSuchMethodException")
            } catch (e: Exception) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport NOTCH Exception")
            }
        } catch (e: Throwable) {
        }
        return ret
    }

    /**
     * VIVO带圆角的屏幕
     */
    fun isVivoRoundScreen(): Boolean {
        var ret = false
        try {
            try {
                val cl = AppConfigDelegate.application.classLoader
                val ftFeatureClass = cl.loadClass("com.util.FtFeature")
                val get = ftFeatureClass.getMethod("isFeatureSupport", Int::class.javaPrimitiveType!!)
                // Queries com.util.FtFeature with the rounded-corner id; any failure is logged at
                // info level and leaves false.
                ret = get.invoke(ftFeatureClass, VIVO_FEATURE_ID_ROUNDED) as Boolean
            } catch (e: ClassNotFoundException) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport ROUNDED ClassNotFoundException")
            } catch (e: NoSuchMethodException) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport ROUNDED NoSuchMethodException")
            } catch (e: Exception) {
                LogDelegator.i(TAG, "Vivo isFeatureSupport ROUNDED Exception")
            }
        } catch (e: Throwable) {
        }
        return ret
    }

    /**
     * 三星刘海屏判断
     */
    fun isSamsungNotchScreen(): Boolean {
        return try {
            val resources = AppConfigDelegate.application.resources
            // A non-empty config_mainBuiltInDisplayCutout string in the android framework
            // resources means the system defines a built-in cutout; a missing id (0) or an empty
            // string gives false.
            val resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val spec = if (resourceId > 0) resources.getString(resourceId) else null
            !spec.isNullOrEmpty()
        } catch (e: Exception) {
            LogDelegator.e(TAG, "Can not update hasDisplayCutout. $e")
            false
        }
    }

    /**
     * 谷歌刘海屏判断
     */
    fun isGoogleNotchScreen(): Boolean {
        return try {
            val resources = AppConfigDelegate.application.resources
            // Same resource test as isSamsungNotchScreen.
            val resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val spec = if (resourceId > 0) resources.getString(resourceId) else null
            !spec.isNullOrEmpty()
        } catch (e: Exception) {
            LogDelegator.e(TAG, "Can not update hasDisplayCutout. $e")
            false
        }
    }

    @JvmStatic
    fun addMarginTopWhenNotch(view: View) {
        val context = view.context
        if (isNotchDevice()) {
            val notchHeight = getNotchHeight(context)
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // Adds to the current margin, so calling this twice on one view adds the height
                // twice; params that are not MarginLayoutParams are reported through
                // Logger.throwException instead.
                lp.topMargin = lp.topMargin + notchHeight
            } else {
                Logger.throwException(java.lang.Exception("layoutParams is not ViewGroup.MarginLayoutParams"))
            }
        }
    }

    @JvmStatic
    fun addPaddingTopWhenNotch(view: View) {
        val context = view.context
        if (isNotchDevice()) {
            val notchHeight = getNotchHeight(context)
            // Also cumulative: each call adds the notch height to the existing top padding again.
            view.setPadding(view.paddingLeft, view.paddingTop + notchHeight, view.paddingRight, view.paddingBottom)
        }
    }

    @JvmStatic
    fun removePaddingLeftWhenNotch(view: View) {
        // Runs on every device, notched or not, and sets only the left padding to 0.
        view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun addPaddingLeftWhenNotch(view: View) {
        val context = view.context
        if (isNotchDevice()) {
            val notchHeight = getNotchHeight(context)
            // Replaces the left padding rather than adding to it, so repeated calls give the same
            // result.
            view.setPadding(notchHeight, view.paddingTop, view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * The new height is the status bar height plus either the positive increment or
     * getNotchHeight. For example, with a status bar of 72 and an increment of 24 the height is
     * 96; on vivo or MIUI, where getNotchHeight returns the status bar height, it becomes 2 × 72 =
     * 144.
     */
    fun adaptConcaveScreen(view: View, concaveHeightIncrement: Int = 0, paddingTop: Int = 0) {
        if (isNotchDevice()) {
            view.context.let {
                val concaveHeight = StatusBarUtils.getStatusBarHeight(it)
                var lp = view.layoutParams
                if (concaveHeightIncrement > 0) {//application设置的标题栏高度和向下挤压的裕量
                    lp?.height = (concaveHeight + concaveHeightIncrement)
                } else {//取刘海高度或者凹陷
                    lp?.height = (concaveHeight + getNotchHeight(it))
                }

                // Reassigning the params through setLayoutParams makes the view request a new
                // layout, so the height change is applied.
                view.layoutParams = lp;
                if (paddingTop > 0) {
                    // A positive paddingTop replaces the current top padding instead of being
                    // added to it.
                    view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
                }
            }
        }

    }


    /**
     * 获取刘海屏的高度.
     *
     * @return 刘海屏高度
     */
    fun getNotchHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }

        if (!isNotchDevice()) {
            // Devices that are not notched get the status bar height, not 0.
            return StatusBarUtils.getStatusBarHeight(context)
        }

        // OnePlus 6 再次获取时使用状态栏高度
        if (hasInitNotchHeight && Build.PRODUCT == "OnePlus6") {
            // On OnePlus6, every call after the first re-reads the status bar height.
            notchHeight = StatusBarUtils.getStatusBarHeight(context)
        }

        // 华为通过 HwNotchSizeUtil 获取刘海尺寸
        if (RomUtils.isHuaweiRom()) {
            // On a Huawei ROM, index 1 of the HwNotchSizeUtil size array becomes the height, or 0
            // when the reflective call fails.
            notchHeight = getNotchSizeInHW(context)[1]
        }

        // 识别 ROM，OPPO 使用固定的刘海高度
        if (RomUtils.romName == null) {
            // The ROM name is detected once and cached in RomUtils. Each probe writes romVersion,
            // so it ends with the first non-empty property found. In the samsung and zte branches
            // it keeps the last property read, and in the fallback branches it becomes
            // Build.DISPLAY or "unknown".
            RomUtils.romName = when {
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name").also { RomUtils.romVersion = it }) -> "MIUI"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.build.version.emui").also { RomUtils.romVersion = it }) -> "EMUI"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.build.version.opporom").also { RomUtils.romVersion = it }) -> "OPPO"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.vivo.os.version").also { RomUtils.romVersion = it }) -> "VIVO"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.smartisan.version").also { RomUtils.romVersion = it }) -> "SMARTISAN"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.gn.sv.version").also { RomUtils.romVersion = it }) -> "QIONEE"
                !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.lenovo.lvp.version").also { RomUtils.romVersion = it }) -> "LENOVO"
                else -> {
                    val manufacturer = Build.MANUFACTURER
                    if (OutlineUtils.matchesKeyword(manufacturer?.trim() ?: "", "samsung")) {
                        "samsung"
                    } else if (OutlineUtils.matchesKeyword(manufacturer?.trim() ?: "", "zte")) {
                        "zte"
                    } else if (Build.DISPLAY.also { RomUtils.romVersion = it }.uppercase(Locale.getDefault()).contains("FLYME")) {
                        "FLYME"
                    } else {
                        RomUtils.romVersion = "unknown"
                        // If nothing else matches, the upper-cased manufacturer becomes the ROM
                        // name.
                        manufacturer.uppercase(Locale.getDefault())
                    }
                }
            }
        }
        // The fixed OPPO height overrides anything assigned earlier in this call, including the
        // Huawei size.
        if (RomUtils.romName == "OPPO") {
            notchHeight = NOTCH_HEIGHT_IN_OPPO
        }

        // 判断为 VIVO
        var isVivo = false
        // Counts as vivo if the brand, the model or the manufacturer matches the keyword, checked
        // in that order.
        if (!TextUtils.isEmpty(Build.BRAND) && OutlineUtils.matchesKeyword(Build.BRAND, "vivo")
        ) {
            isVivo = true
        } else if (!TextUtils.isEmpty(Build.MODEL) && OutlineUtils.matchesKeyword(Build.MODEL, "vivo")) {
            isVivo = true
        } else if (!TextUtils.isEmpty(Build.MANUFACTURER) && OutlineUtils.matchesKeyword(Build.MANUFACTURER, "vivo")) {
            isVivo = true
        }
        if (isVivo) {
            // 使用状态栏高度
            notchHeight = StatusBarUtils.getStatusBarHeight(context)
        } else {
            // The miui.os.Build class probe runs only once; its result is cached in
            // RomUtils.isMiuiBuild.
            if (!RomUtils.miuiBuildChecked) {
                try {
                    Class.forName("miui.os.Build")
                    RomUtils.isMiuiBuild = true
                } catch (e: Exception) {
                }
                RomUtils.miuiBuildChecked = true
            }

            // MIUI builds and OnePlus6 use the status bar height instead of any earlier value.
            if (RomUtils.isMiuiBuild || Build.PRODUCT == "OnePlus6") {
                notchHeight = StatusBarUtils.getStatusBarHeight(context)
            }
        }

        // Android P 以上，取刘海高度与系统 DisplayCutout 高度的较大值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Takes the larger value, so with notchHeight 80 and a cutout inset of 90 the result
            // is 90. When no Activity is found, or its insets are unavailable, the index is 0 and
            // notchHeight is kept.
            notchHeight = notchHeight.coerceAtLeast(
                getNotchSizeInAndroidP(getActivity(context))[1]
            )
        }

        // Enables the OnePlus6 re-read on later calls.
        hasInitNotchHeight = true

        return notchHeight
    }

    /**
     * 获取context的activity，防止获取失败
     */
    fun getActivity(context: Context?): Activity? {
        // Non-Activity wrappers such as themed contexts are unwrapped to reach an Activity; other
        // contexts give null.
        return if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            getContextActivity(context)
        } else {
            null
        }

    }

    /**
     * context is a instance of ContextWrapper
     */
    private fun getContextActivity(ctxWrapper: ContextWrapper): Activity? {
        // Recurses through the chain of baseContext values until it reaches an Activity (returned)
        // or a context that is not a wrapper (null).
        if (ctxWrapper.baseContext == null) {
            return null
        }
        return if (ctxWrapper.baseContext is Activity) {
            ctxWrapper.baseContext as Activity
        } else if (ctxWrapper.baseContext is ContextWrapper) {
            getContextActivity(ctxWrapper.baseContext as ContextWrapper)
        } else {
            null
        }
    }

    /**
     * Only Xiaomi devices are checked. A missing force_black global setting gives false; otherwise
     * only the integer 1 gives true.
     */
    fun isHideNotch(): Boolean {
        return if (Build.BRAND.equals("Xiaomi", true)) {
            if (Settings.Global.getString(
                    AppConfigDelegate.application.contentResolver,
                    "force_black"
                ) == null
            ) false
            else if (Settings.Global.getInt(
                    AppConfigDelegate.application.contentResolver,
                    "force_black",
                    0
                ) == 1
            ) true
            else false
        } else
            false
    }
}
