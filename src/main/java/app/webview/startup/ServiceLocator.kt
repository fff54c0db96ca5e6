/*
 * Gathers unrelated startup helpers in one singleton object: a table that maps interface classes
 * to implementation objects, high-byte-first binary read and write helpers for streams, path
 * builders for web view files keyed by an md5 string, heap dump shrinking and compression with
 * event reporting, push and notification sound utilities, and reflection helpers. Most methods are
 * independent of each other. The shared state is a few mutable fields, such as the cached screen
 * density, the cached Looper field and the monitor receiver, and no lock guards them. The read
 * methods decode exactly the byte layouts that writeShort, writeInt, writeLong and writePrimitive
 * produce. Heap dump work runs from shrinkHprof through deflateFile and the report methods, which
 * send events through the APM agent looked up from ServiceManager.
 */
package app.webview.startup

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Printer

import androidx.core.content.FileProvider

import com.bytedance.edu.activitystack.api.IActivityStack
import com.bytedance.edu.activitystack.api.IComponentUtil
import com.bytedance.edu.activitystack.impl.ActivityStackImpl
import com.bytedance.edu.activitystack.impl.ComponentUtilImpl
import com.bytedance.edu.config.api.ITracker
import com.bytedance.edu.config.api.ITrackerConfigFactory
import com.bytedance.edu.config.api.ITrackerManager
import com.bytedance.edu.config.api.appcontext.IAppConfig
import com.bytedance.edu.config.api.image.IImageConfig
import com.bytedance.edu.config.api.network.ICronetDependAdapterHook
import com.bytedance.edu.config.api.network.INetworkApiProcessHook
import com.bytedance.edu.config.api.network.INetworkMonitorProcessHook
import com.bytedance.edu.config.api.network.ITTNetDependAdapterHook
import com.bytedance.edu.config.api.network.ITTNetworkInitParamHook
import com.bytedance.edu.config.api.network.ITTNetworkInitTaskHook
import com.bytedance.edu.config.impl.BaseTrackerImpl
import com.bytedance.edu.config.impl.TrackerManagerImpl
import com.bytedance.edu.diskstore.api.IDiskStore
import com.bytedance.edu.diskstore.impl.DiskStoreImpl
import com.bytedance.edu.env.api.IEnvManager
import com.bytedance.edu.env.impl.EnvManager
import com.bytedance.edu.geckowrapper.api.IWebViewOfflineDataSourceProvider
import com.bytedance.edu.geckowrapper.impl.WebViewOfflineDataSourceProvider
import com.bytedance.edu.log.api.ILog
import com.bytedance.edu.log.impl.LogImpl
import com.bytedance.edu.monitor.DevicesIdHelper
import com.bytedance.edu.monitor.IAppLogUtil
import com.bytedance.edu.monitor.IDeviceIDHelper
import com.bytedance.edu.monitor.IThrowableUtil
import com.bytedance.edu.monitor.ThrowableUtilImpl
import com.bytedance.edu.monitor.slardar.ISlardarMonitor
import com.bytedance.edu.monitor.slardar.SlardarMonitorImpl
import com.bytedance.edu.monitor.slardar.appLog.AppLogUtilImpl
import com.bytedance.edu.mutexwindow.api.IRequestFactory
import com.bytedance.edu.mutexwindow.api.IWindowManager
import com.bytedance.edu.mutexwindow.impl.RequestFactoryImpl
import com.bytedance.edu.mutexwindow.impl.WindowManagerImpl
import com.bytedance.edu.network.api.INetworkParam
import com.bytedance.edu.network.api.ITTNetHandler
import com.bytedance.edu.network.impl.handler.TTNetHandler
import com.bytedance.edu.network.impl.param.helper.NetWorkParamImpl
import com.bytedance.edu.quality.api.IQualityStat
import com.bytedance.edu.quality.impl.QualityStatImpl
import com.bytedance.edu.settings.impl.SettingsConfigProviderImpl
import com.bytedance.edu.store.api.IStoreFactory
import com.bytedance.edu.store.api.IStoreManager
import com.bytedance.edu.store.impl.StoreFactoryImpl
import com.bytedance.edu.store.impl.StoreManagerImpl
import com.bytedance.edu.threadpool.api.IEduThreadPool
import com.bytedance.edu.threadpool.impl.EduThreadPoolImpl
import com.bytedance.edu.webview.api.jsbridge.IJsBridge
import com.bytedance.edu.webview.api.preload.IPreloadHandler
import com.bytedance.edu.webview.api.webx.IWebx
import com.bytedance.edu.webview.impl.jsbridge.JSBridgeManager
import com.bytedance.edu.webview.impl.preload.CommPreloadHandler
import com.bytedance.edu.webview.impl.webx.WebxManager
import com.bytedance.lynx.webview.internal.TTWebContext
import com.bytedance.memory.model.MemoryWidgetConfig
import com.bytedance.monitor.util.thread.AsyncTaskType
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.privacy.toolkit.utils.ApiUtil
import com.bytedance.security.Sword.Sword
import com.bytedance.services.apm.api.IApmAgent
import com.bytedance.services.app.common.context.api.AppCommonContext
import com.bytedance.services.slardar.config.IConfigManager
import com.zalvolia.android.ecp.account.AccountInfoImpl
import com.zalvolia.android.ecp.account.AccountManagerImpl
import com.zalvolia.android.ecp.account.LoginManagerImpl
import com.zalvolia.android.ecp.account.api.IAccountInfo
import com.zalvolia.android.ecp.account.api.IAccountManager
import com.zalvolia.android.ecp.account.api.ICommonUserInfo
import com.zalvolia.android.ecp.account.api.ILaunchLoginManager
import com.zalvolia.android.ecp.account.api.ILoginManager
import com.zalvolia.android.ecp.app.downloader.api.IDownloaderApi
import com.zalvolia.android.ecp.app.downloader.api.IMultiTaskDownloadApi
import com.zalvolia.android.ecp.app.downloader.impl.DownloaderApiImpl
import com.zalvolia.android.ecp.app.downloader.impl.MultiTaskDownloadImpl
import com.zalvolia.android.ecp.app.downloader.impl.tracker.DownloaderTrackerImpl
import com.zalvolia.android.ecp.app.downloader.impl.tracker.IDownloaderTracker
import com.zalvolia.android.ecp.app.settings.api.AppSettingsApi
import com.zalvolia.android.ecp.app.settings.impl.AppSettingsImpl
import com.zalvolia.android.ecp.app.uploader.api.IUploaderManagerApi
import com.zalvolia.android.ecp.app.uploader.api.bdobject.IObjectUploaderApi
import com.zalvolia.android.ecp.app.uploader.api.image.IImageUploaderApi
import com.zalvolia.android.ecp.app.uploader.api.imagex.IImageXUploaderApi
import com.zalvolia.android.ecp.app.uploader.api.video.IVideoUploaderApi
import com.zalvolia.android.ecp.app.uploader.impl.bdobject.ObjectUploaderImpl
import com.zalvolia.android.ecp.app.uploader.impl.image.ImageUploaderImpl
import com.zalvolia.android.ecp.app.uploader.impl.imagex.ImageXUploaderImpl
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.zalvolia.android.ecp.app.uploader.impl.video.VideoUploaderImpl
import com.zalvolia.android.ecp.basecomponent.ISchemaUrlHandleApi
import com.zalvolia.android.ecp.calendar.api.CalendarSettingApi
import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecApi
import com.zalvolia.android.ecp.calendar.impl.CalendarSettingImpl
import com.zalvolia.android.ecp.calendar.impl.CalendarTabPageSpecImpl
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.service.ClassManagementImpl
import com.zalvolia.android.ecp.dalnetia.api.IDalneTiaTabPageApi
import com.zalvolia.android.ecp.dalnetia.impl.DalneTiaTagPageApiImpl
import com.zalvolia.android.ecp.config.AppConfigImpl
import com.zalvolia.android.ecp.config.HostApiImpl
import com.zalvolia.android.ecp.contact.api.ContactTabPageSpecApi
import com.zalvolia.android.ecp.contact.api.ContactsApi
import com.zalvolia.android.ecp.contact.impl.ContactTabPageSpecImpl
import com.zalvolia.android.ecp.contact.impl.ContactsImpl
import com.zalvolia.android.ecp.deeplink.SchemaUrlHandleImpl
import com.zalvolia.android.ecp.home.HomeTabPageSpecImpl
import com.zalvolia.android.ecp.home.api.HomeTabPageSpecApi
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCache
import com.zalvolia.android.ecp.home.viewModel.commonapp.ICommonAppCache
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.api.IMInitApi
import com.zalvolia.android.ecp.im.api.IMTabPageSpecApi
import com.zalvolia.android.ecp.im.impl.IMImpl
import com.zalvolia.android.ecp.im.impl.IMTabPageSpecImpl
import com.zalvolia.android.ecp.im.impl.init.IMInitImpl
import com.zalvolia.android.ecp.impl.ImageConfigImpl
import com.zalvolia.android.ecp.impl.WebViewFunctionImpl
import com.zalvolia.android.ecp.jsbridge.CommonLifeCycleBridgeModule
import com.zalvolia.android.ecp.jsbridge.MediaBridgeModule
import com.zalvolia.android.ecp.jsbridge.api.CommonLifeCycleBridgeModuleApi
import com.zalvolia.android.ecp.jsbridge.api.MediaBridgeModuleApi
import com.zalvolia.android.ecp.launcher.api.AgreementSharedPsApi
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs
import com.zalvolia.android.ecp.login.LoginManager
import com.zalvolia.android.ecp.main.frame.api.IFloatWindowManager
import com.zalvolia.android.ecp.main.frame.api.IHomeTitleApi
import com.zalvolia.android.ecp.main.frame.impl.HomeTitleImpl
import com.zalvolia.android.ecp.main.frame.impl.bubble.FloatWindowManagerImpl
import com.zalvolia.android.ecp.main.frame.impl.temp.DalneTiaTabPageSpecApi
import com.zalvolia.android.ecp.main.frame.impl.temp.DalneTiaTabPageSpecImpl
import com.zalvolia.android.ecp.main.frame.impl.temp.DataBoardTabPageSpecApi
import com.zalvolia.android.ecp.main.frame.impl.temp.DataBoardTabPageSpecImpl
import com.zalvolia.android.ecp.main.frame.impl.temp.EmptyTabPageSpecApi
import com.zalvolia.android.ecp.main.frame.impl.temp.EmptyTabPageSpecImpl
import com.zalvolia.android.ecp.monitor.alog.ALogUploadImpl
import com.zalvolia.android.ecp.monitor.api.alog.IALogUpload
import com.zalvolia.android.ecp.monitor.api.launch.ILaunchTraceMonitor
import com.zalvolia.android.ecp.monitor.api.tracker.IEcpTracker
import com.zalvolia.android.ecp.monitor.api.tracker.IStayTimeTrackerHelper
import com.zalvolia.android.ecp.monitor.launch.LaunchTraceMonitor
import com.zalvolia.android.ecp.monitor.tracker.EcpTracker
import com.zalvolia.android.ecp.monitor.tracker.StayTimeTrackerHelper
import com.zalvolia.android.ecp.monitor.tracker.TrackerConfigFactoryImpl
import com.zalvolia.android.ecp.multimedia.api.MultiMediaApi
import com.zalvolia.android.ecp.multimedia.impl.MultiMediaImpl
import com.zalvolia.android.ecp.network.api.CarrierRegionSharedPsApi
import com.zalvolia.android.ecp.network.api.IAppNetConst
import com.zalvolia.android.ecp.network.api.IHostApi
import com.zalvolia.android.ecp.network.cosmoshook.CronetDependAdapterHook
import com.zalvolia.android.ecp.network.cosmoshook.NetworkApiProcessHook
import com.zalvolia.android.ecp.network.cosmoshook.NetworkInitTaskHook
import com.zalvolia.android.ecp.network.cosmoshook.NetworkMonitorProcessHook
import com.zalvolia.android.ecp.network.cosmoshook.TTNetDependHook
import com.zalvolia.android.ecp.network.cosmoshook.TTNetworkInitParamHook
import com.zalvolia.android.ecp.network.ttnet.AppNetConst
import com.zalvolia.android.ecp.network.ttnet.CarrierRegionSharedPs
import com.zalvolia.android.ecp.push.api.PushApi
import com.zalvolia.android.ecp.push.impl.PushImpl
import com.zalvolia.android.ecp.reader.api.ReaderApi
import com.zalvolia.android.ecp.reader.impl.ReaderApiImpl
import com.zalvolia.android.ecp.settings.api.`ChatterInfoSettings$$Impl`
import com.zalvolia.android.ecp.settings.api.`PlatformCommonSettings$$Impl`
import com.zalvolia.android.ecp.update.api.IEcpUpdateApi
import com.zalvolia.android.ecp.update.api.IUpdateStrategy
import com.zalvolia.android.ecp.update.impl.EcpCommonContext
import com.zalvolia.android.ecp.update.impl.EcpUpdateImpl
import com.zalvolia.android.ecp.update.impl.UpdateConfigImpl
import com.zalvolia.android.ecp.update.impl.UpdateStrategyImpl
import com.zalvolia.android.ecp.userinfo.CommonUserInfoImpl
import com.zalvolia.android.ecp.userinfo.IChatterInfoApi
import com.zalvolia.android.ecp.userinfo.IUserInfoApi
import com.zalvolia.android.ecp.userinfo.IUserManagerApi
import com.zalvolia.android.ecp.userinfo.UserInfoImpl
import com.zalvolia.android.ecp.userinfo.UserManagerImpl
import com.zalvolia.android.ecp.userinfo.service.ChatterInfoImpl
import com.zalvolia.android.ecp.webview.WebViewBizImpl
import com.zalvolia.android.ecp.webview.WebViewDialogImpl
import com.zalvolia.android.ecp.webview.`WebViewSettings$$Impl`
import com.zalvolia.android.ecp.webview.jsbridge.BridgeUtil
import com.zalvolia.android.ecp.webview.offline.GeckoWebDataSource
import com.zalvolia.android.ecp.webview.offline.GeckoWebOfflineSettings
import com.zalvolia.android.ecp.webview.offline.api.IGeckoWebDataSource
import com.zalvolia.android.ecp.webview.offline.api.IGeckoWebOfflineSettings
import com.zalvolia.android.ecp.webview.permission.WebViewPermissionReceiver
import com.zalvolia.android.ecp.webview.utils.WebViewNetworkUtil
import com.zalvolia.android.ecp.webview.webx.WebViewFactoryImpl
import com.zalvolia.android.ecp.wschannel.api.WsChannelApi
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitApi
import com.zalvolia.android.ecp.wschannel.impl.WsChannelManager
import com.zalvolia.android.webview.api.IWebViewBizApi
import com.zalvolia.android.webview.api.IWebViewDialogApi
import com.zalvolia.android.webview.api.IWebViewFactory
import com.zalvolia.android.webview.api.IWebViewFunctionApi
import com.zalvolia.android.webview.api.jsbridge.IBridgeUtil
import com.zalvolia.android.webview.api.permission.IWebViewPermissionReceiver
import com.zalvolia.android.webview.api.utils.IWebViewNetworkUtil
import com.dallaren.android.eb.store.ExPathImpl
import com.dallaren.android.eb.store.FileSaverApiImpl
import com.dallaren.android.eb.store.LocalStoreImpl
import com.dallaren.android.eb.store.SaveMediaFileImpl
import com.dallaren.android.eb.store.api.IExPath
import com.dallaren.android.eb.store.api.IFileSaverApi
import com.dallaren.android.eb.store.api.ILocalStoreApi
import com.dallaren.android.eb.store.api.ISaveMediaFile
import com.dallaren.android.eb.store.api.system.IMediaStoreHelper
import com.dallaren.android.eb.store.highversion.MediaStoreHelperImpl
import com.service.middleware.applog.ApplogService
import com.ss.android.common.applog.ApplogServiceImpl
import com.ss.android.message.NotifyService
import com.ss.android.message.log.LogService
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.SSUpdateChecker
import com.ss.android.update.UpdateCheckerService
import com.ss.android.update.UpdateService
import com.ss.android.update.UpdateServiceImpl

import g.e.f0.c0.o_2

import device.identity.l1

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import org.json.JSONException
import org.json.JSONObject

object ServiceLocator {
    /**
     * Screen density cached by dp2px on its first call; 0 means not loaded yet, so the first
     * Context passed in decides the value for the rest of the process.
     */
    @JvmField
    var density = 0f
    /**
     * Cached reflective handle to the Looper's printer field, filled lazily by dumpToMainLooper;
     * it stays null after a failed lookup, so the next call tries again.
     */
    @JvmField
    var loggingField: Field? = null
    @JvmField
    var mainHandler: Handler? = null
    @JvmField
    var pendingTasks: LinkedList<Runnable>? = null
    @JvmField
    var config: g.e.e0.a.c.d_2? = null
    /**
     * Receiver used by sendMonitorEvent; while it is null, events are only logged and still
     * forwarded to the second monitor service.
     */
    @JvmField
    var monitorImpl: g.e.f0.g0.a_2? = null

    /**
     * A null zip file is a no-op, and any Throwable from close is swallowed, so this can sit in a
     * finally block without hiding the original exception.
     */
    fun closeQuietly(zipFile: ZipFile?) {
        if (zipFile == null) return
        try {
            zipFile.close()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Maps a fully qualified settings interface name to its generated implementation, built over
     * the given storage; any other name, including null, yields null, so callers must handle an
     * unknown class themselves.
     */
    fun createSettingsImpl(clzName: String?, settingStorage: Storage?): ISettings? {
        return if ("com.zalvolia.android.ecp.webview.WebViewSettings" == clzName) {
            `WebViewSettings$$Impl`(settingStorage)
        } else if ("com.zalvolia.android.ecp.settings.api.ChatterInfoSettings" == clzName) {
            `ChatterInfoSettings$$Impl`(settingStorage)
        } else if ("com.zalvolia.android.ecp.settings.api.PlatformCommonSettings" == clzName) {
            `PlatformCommonSettings$$Impl`(settingStorage)
        } else {
            null
        }
    }

    /**
     * Builds the four reflective arguments: the path, the mode bits, then -1 for each of the two
     * remaining parameters.
     */
    fun setFilePermissions(path: String?, mode: Int) {
        val args = arrayOfNulls<Any>(4)
        args[0] = path
        args[1] = mode
        args[2] = -1
        args[3] = -1
        try {
            // Any reflection failure, such as a missing class or method, is logged as a warning
            // and not rethrown, so callers get no signal that the permissions were not changed.
            g.e.z.b.f.a_2.a(Class.forName("android.os.FileUtils"), "setPermissions", *args)
        } catch (e: Exception) {
            Log.w(
                "JavaCalls",
                "Meet exception when call Method '" + "setPermissions" + "' in " + "android.os.FileUtils",
                e
            )
        }
    }

    /**
     * True for API level 28 and up, and also for a level-27 preview build, which reports SDK_INT
     * 27 with a nonzero PREVIEW_SDK_INT.
     */
    fun isAndroidPOrLater(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        return sdk >= 28 || sdk == 27 && Build.VERSION.PREVIEW_SDK_INT > 0
    }

    /**
     * Throws NullPointerException with " must not be null" appended to the given text; otherwise
     * returns the same reference as non-null.
     */
    fun <T> checkNotNull(reference: T?, errorMessage: String?): T {
        if (reference == null) {
            throw NullPointerException("$errorMessage must not be null")
        }
        return reference
    }

    /**
     * Same check as checkNotNull but throws IllegalArgumentException, and uses the message exactly
     * as given.
     */
    fun <T> checkArgumentNotNull(reference: T?, errorMessage: String?): T {
        if (reference == null) {
            throw IllegalArgumentException(errorMessage)
        }
        return reference
    }

    /**
     * Serialized on the ServiceLocator object; returns null when the lookup for the namespace
     * returns null, otherwise wraps the lookup result in a new object on each call.
     */
    @Synchronized
    fun findSdkInfo(namespace: String?): g.e.y.a.a.b? {
        val lua: l1.a_2? = l1.a(namespace)
        return if (lua != null) g.e.y.a.a.b(lua) else null
    }

    /**
     * Registers twelve handler objects under twelve consecutive integer keys; each call creates a
     * new handler instance.
     */
    fun registerPushHandlers() {
        ms.bd.c.b.a(268435457, g.e.y.a.a.f_2())
        ms.bd.c.b.a(268435458, g.e.y.a.a.g_2())
        ms.bd.c.b.a(268435459, g.e.y.a.a.h_2())
        ms.bd.c.b.a(268435460, g.e.y.a.a.i_2())
        ms.bd.c.b.a(268435461, g.e.y.a.a.j_2())
        ms.bd.c.b.a(268435462, g.e.y.a.a.k_2())
        ms.bd.c.b.a(268435463, g.e.y.a.a.l_2())
        ms.bd.c.b.a(268435464, g.e.y.a.a.m_2())
        ms.bd.c.b.a(268435465, g.e.y.a.a.n_2())
        ms.bd.c.b.a(268435466, g.e.y.a.a.c_2())
        ms.bd.c.b.a(268435467, g.e.y.a.a.d_2())
        ms.bd.c.b.a(268435468, g.e.y.a.a.e_2())
    }

    /**
     * Builds a dynamic proxy that implements every interface found on the object's class, its
     * superclasses and their superinterfaces, in first-seen order, and routes all calls to the
     * callback; a class with no interfaces gives a proxy with an empty interface list.
     */
    fun newProxyForAllInterfaces(o: Any, callback: InvocationHandler?): Any {
        var interfacesList: MutableList<Class<*>>? = null
        val clz: Class<out Any> = o.javaClass
        if (clz != null) {
            val interfacesSet: LinkedHashSet<Class<*>> = LinkedHashSet<Class<*>>()
            collectInterfaces(clz, interfacesSet)
            interfacesList = ArrayList(interfacesSet)
        }
        // The LinkedHashSet keeps first-seen order and drops duplicates, so an interface declared
        // at several levels appears only once in the array passed to Proxy.
        val interfaces: Array<Class<*>> =
            if (interfacesList != null && interfacesList.size > 0) interfacesList.toTypedArray<Class<*>>() else arrayOf<Class<*>>()
        return Proxy.newProxyInstance(
            o.javaClass.classLoader,
            interfaces,
            callback
        )
    }

    /**
     * Walks the class and then each superclass; for each interface not already in the collector it
     * recurses into that interface, whose own superclass is null, so only its superinterfaces are
     * visited.
     */
    fun collectInterfaces(clz: Class<*>?, collector: HashSet<Class<*>>) {
        var curClz: Class<*>? = clz
        while (curClz != null) {
            val interfaces: Array<Class<*>> = curClz.interfaces
            for (i in interfaces) {
                // Recursion happens only when add returns true, which stops repeated work when
                // several classes share an interface.
                if (collector.add(i)) {
                    collectInterfaces(i, collector)
                }
            }
            curClz = curClz.superclass
        }
    }

    /**
     * Logs under a fixed tag with the caller's tag and message separated by a tab and an arrow.
     */
    fun logPush(tag: String?, info: String?) {
        g.e.c0.i.b.a("PushNotification", "$tag\t>>> $info")
    }

    /**
     * Reads four bytes high byte first; for example, bytes 0, 0, 1, 2 give 258.
     */
    @Throws(IOException::class)
    fun readInt(`in`: InputStream): Int {
        val ch1 = `in`.read()
        val ch2 = `in`.read()
        val ch3 = `in`.read()
        val ch4 = `in`.read()
        // read returns -1 at end of stream, and OR-ing the four values is negative if any one of
        // them is -1, so a short stream throws EOFException instead of returning garbage.
        if ((ch1 or ch2 or ch3 or ch4) < 0) {
            throw EOFException()
        }
        return (ch1 shl 24) + (ch2 shl 16) + (ch3 shl 8) + (ch4 shl 0)
    }

    /**
     * Allocates exactly size bytes, fills them completely, and wraps them; a negative size fails
     * in the array allocation.
     */
    @Throws(IOException::class)
    fun readBuffer(`in`: InputStream, size: Int): g.e.x.f.c_2 {
        val data = ByteArray(size)
        readFully(`in`, data, size.toLong())
        return g.e.x.f.c_2(data)
    }

    /**
     * Loops because a single read may return fewer bytes than requested; the offset and remaining
     * length are cast to Int for read, so size must fit in an Int.
     */
    @Throws(IOException::class)
    fun readFully(`in`: InputStream, dst: ByteArray, size: Long) {
        var offset: Long = 0
        while (offset < size) {
            // read is always asked for only the bytes still missing, so the array is never
            // overrun.
            val bytesRead = `in`.read(dst, offset.toInt(), (size - offset).toInt())
            if (bytesRead < 0) {
                throw EOFException()
            }
            offset += bytesRead.toLong()
        }
    }

    /**
     * Loops until offset bytes are skipped, since skip may skip fewer than asked; a negative
     * return ends the loop with EOFException.
     */
    @Throws(IOException::class)
    fun skipFully(`in`: InputStream, offset: Long) {
        var skipped: Long = 0
        while (skipped < offset) {
            val newSkipped = `in`.skip(offset - skipped)
            if (newSkipped < 0) {
                throw EOFException()
            }
            skipped += newSkipped
        }
    }

    /**
     * Reads eight bytes with readFully and combines them high byte first, the counterpart of
     * writeLong.
     */
    @Throws(IOException::class)
    fun readLong(`in`: InputStream): Long {
        val data = ByteArray(8)
        readFully(`in`, data, 8)
        // Only bytes after the first are masked with 0xff; the first byte's sign extension is
        // shifted out by the 56-bit shift, so only its own eight bits land in the top of the
        // result.
        return (data[0].toLong() shl 56) or
                ((data[1].toLong() and 0xffL) shl 48) or
                ((data[2].toLong() and 0xffL) shl 40) or
                ((data[3].toLong() and 0xffL) shl 32) or
                ((data[4].toLong() and 0xffL) shl 24) or
                ((data[5].toLong() and 0xffL) shl 16) or
                ((data[6].toLong() and 0xffL) shl 8) or
                (data[7].toLong() and 0xffL)
    }

    /**
     * Reads two bytes high byte first; for example, 255 and 254 give 65534, which toShort turns
     * into -2.
     */
    @Throws(IOException::class)
    fun readShort(`in`: InputStream): Short {
        val ch1 = `in`.read()
        val ch2 = `in`.read()
        if ((ch1 or ch2) < 0) {
            throw EOFException()
        }
        return (ch1 shl 8 or ch2).toShort()
    }

    /**
     * Prints the message through the main Looper's mLogging printer, if one is set.
     */
    fun dumpToMainLooper(log: String?) {
        var printer: Printer? = null
        try {
            // The field is looked up only once; after a failed lookup it stays null and the lookup
            // is retried on the next call.
            if (loggingField == null) {
                try {
                    loggingField = getFieldCompat(Looper::class.java, "mLogging")
                } catch (ignored: Throwable) {
                }
            }
            // If the field is missing or the main Looper has no printer set, the cast fails and is
            // caught, leaving printer null so nothing is printed.
            printer = loggingField?.get(Looper.getMainLooper()) as Printer
        } catch (ignored: Throwable) {
        }
        printer?.println(log)
    }

    /**
     * Returns the named declared field with accessibility turned on, or null if the lookup fails;
     * before P the lookup is delegated to a helper.
     */
    fun getFieldCompat(clz: Class<*>, name: String?): Field? {
        // On P and later the field is looked up through a reflective call to getDeclaredField
        return if (isAndroidPOrLater()) {
            try {
                var field: Field? = null
                field = Class::class.java.getDeclaredMethod(
                    "getDeclaredField",
                    String::class.java
                )
                    .invoke(
                        clz,
                        name
                    ) as Field
                // Accessibility is set here so callers can read private fields, such as the Looper
                // field used by dumpToMainLooper, without further setup.
                field.isAccessible = true
                field
            } catch (ignored: Throwable) {
                try {
                    ignored.printStackTrace()
                } catch (ignoredAgain: Throwable) {
                }
                null
            }
        } else {
            g.e.e0.a.g.a_2.a(clz, name)
        }
    }

    /**
     * Same lookup as getFieldCompat with the version test written inline, but before P it
     * delegates to a different helper; the P-and-later branch also returns null on failure.
     */
    fun getDeclaredFieldCompat(clz: Class<*>, name: String?): Field? {
        // On P and later the field is looked up through a reflective call to getDeclaredField
        return if (Build.VERSION.SDK_INT >= 28 || Build.VERSION.SDK_INT == 27 && Build.VERSION.PREVIEW_SDK_INT > 0) {
            try {
                var field: Field? = null
                field = Class::class.java.getDeclaredMethod(
                    "getDeclaredField",
                    String::class.java
                )
                    .invoke(
                        clz,
                        name
                    ) as Field
                field.isAccessible = true
                field
            } catch (ignored: Throwable) {
                try {
                    ignored.printStackTrace()
                } catch (ignoredAgain: Throwable) {
                }
                null
            }
        } else {
            g.e.z.b.b.a(clz, name)
        }
    }

    /**
     * Wraps the runnable in a task marked with the lightweight task type and the given name.
     */
    fun newLightweightTask(name: String?, runnable: Runnable?): g.e.z.b.g.d_2 {
        val type = AsyncTaskType.LIGHT_WEIGHT
        return g.e.z.b.g.b(name, type, runnable)
    }

    /**
     * Logs only when a logger is present and its debug flag is on; the message is prefixed with
     * the caller thread's name, formatted with a fixed locale.
     */
    fun logOnThread(logger: g.e.z.b.g.e_2?, tag: String?, message: String?) {
        if (logger != null && logger.isDebug) {
            val thread = Thread.currentThread()
            val tName = thread.name
            logger.b(
                tag,
                String.format(Locale.CHINA, "[callerThread: %s] \n %s", tName, message)
            )
        }
    }

    /**
     * Returns the string "null" for a missing task, otherwise two of the task's properties joined
     * by a comma.
     */
    fun describeTask(task: g.e.z.b.g.d_2?): String {
        return if (task == null) "null" else "${task.g0()}, ${task.Z()}"
    }

    /**
     * Base directory for web view data under the app files directory of the web context's Context;
     * every md5-based path below is built on it and ends with a slash.
     */
    fun getWebViewDataDir(): String {
        val dir: String =
            TTWebContext.i().a.getFilesDir().getAbsolutePath().toString() + "/webview_bytedance/"
        return dir
    }

    /**
     * Per-version folder: base directory, then the md5 text, then "_md5/"; for md5 "abc" this
     * gives ".../abc_md5/".
     */
    fun getMd5Dir(md5: String?): String {
        val dir: String = getWebViewDataDir() + md5 + "_md5" + "/"
        return dir
    }

    /**
     * Creates the named folder under the base directory and returns its path with a trailing
     * separator; the path is returned whatever mkdirs returns, including when the folder already
     * exists.
     */
    fun ensureWebViewDir(name: String?): String {
        val dir: String = getWebViewDataDir() + name + File.separator
        File(dir).mkdirs()
        return dir
    }

    /**
     * Nests a folder named by the first seven characters of md5 under ensureWebViewDir(name); an
     * md5 shorter than seven characters makes substring throw.
     */
    fun ensureWebViewSubDir(name: String?, md5: String): String {
        val dir: String = ensureWebViewDir(name) + md5.substring(0, 7) + File.separator
        File(dir).mkdirs()
        return dir
    }

    /**
     * Path of the native library inside the per-version folder from getMd5Dir.
     */
    fun getWebViewSoPath(md5: String?): String {
        return getMd5Dir(md5) + "libwebview.so"
    }

    /**
     * Unlike getMd5Dir, this lives in the app's private "dex" directory obtained through getDir,
     * not under the files directory, but uses the same "<md5>_md5/" folder name.
     */
    fun getDexDir(md5: String?): String {
        val dir: String =
            TTWebContext.i().a.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath()
                .toString() + "/" + md5 + "_md5" + "/"
        return dir
    }

    /**
     * Joins the md5 folder and the md5 text again, with no trailing slash; for md5 "abc" this
     * gives ".../abc_md5/abc".
     */
    fun getDexDirFor(md5: String?): String {
        val dir: String = getMd5Dir(md5) + md5
        return dir
    }

    /**
     * Path of the classes.dex file inside the per-version folder.
     */
    fun getClassesDexPath(md5: String?): String {
        return getMd5Dir(md5) + "classes.dex"
    }

    /**
     * File named "<md5>_compiled" inside the per-version folder.
     */
    fun getCompiledDexPath(md5: String?): String {
        return getMd5Dir(md5) + md5 + "_compiled"
    }

    /**
     * Picks one of two archive names from a check on md5, so the same folder holds either the
     * resource archive or the library archive, depending on that check.
     */
    fun getWebViewApkPath(md5: String?): String {
        val mWebviewResPackage: Boolean =
            g.e.s.a.c.e.p.g_2.I(md5)
        val fileName: String = if (mWebviewResPackage) "ttwebview_res.apk" else "libbytedanceweb.apk"
        val path: String = getMd5Dir(md5) + fileName
        return path
    }

    /**
     * Always the library archive name, unlike getWebViewApkPath, which may choose the resource
     * archive.
     */
    fun getBytedanceWebApkPath(md5: String?): String {
        return getMd5Dir(md5) + "libbytedanceweb.apk"
    }

    /**
     * Keeps the times of the last kills in shared preferences and only kills the
     * process while fewer than five kills happened, or the oldest of them is
     * more than seven seconds ago.
     */
    fun killProcessWithRateLimit(context: Context) {
        val finalContext: Context = context.applicationContext
        val preferences: SharedPreferences = finalContext.applicationContext
            .getSharedPreferences("kill_process_sp", Context.MODE_PRIVATE)
        val list: LinkedList<Long?> = LinkedList<Long?>()
        // Stored format is timestamps in milliseconds joined by "|" with a trailing "|"; the split
        // drops the empty trailing token, and tokens that do not parse as Long are skipped with a
        // printed stack trace.
        val s: String? = preferences.getString("last_kill_times", "")
        if (!TextUtils.isEmpty(s)) {
            val tokens = s!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in tokens.indices) {
                try {
                    val time: Long = tokens[i].toLong()
                    // Only the last five parsed times are kept while reading, so a longer stored
                    // string is trimmed to its newest entries.
                    if (list.size >= 5) {
                        list.poll()
                    }
                    list.offer(time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val currentTime: Long = System.currentTimeMillis()
        // Appends the current time, evicting the oldest if five are held; after this the list
        // holds at most five times and list[0] is the oldest.
        if (list.size >= 5) {
            list.poll()
        }
        list.offer(currentTime)
        // With four earlier kills at 0, 1000, 2000 and 3000 ms and now at 5000, the list is full
        // and 5000 - 0 is not over 7000, so nothing happens; at 8000 the oldest kept time gives
        // 8000 - 0 > 7000 and the process is killed.
        if (list.size < 5 || currentTime - (list[0] as Long) > 7000L) {
            g.e.f0.s0.c_2.a(
                "KillProcess",
                "killProcess: real kill " + Log.getStackTraceString(Throwable())
            )
            val builder = StringBuilder()
            for (i in list.indices) {
                builder.append(list[i])
                builder.append("|")
            }
            val sharedPrefs: SharedPreferences = finalContext.applicationContext
                .getSharedPreferences("kill_process_sp", Context.MODE_PRIVATE)
            if (g.e.f0.s0.c_2.a) {
                g.e.f0.s0.c_2.a("KillProcess", "killTimesStr = $builder")
            }
            // The new list is saved only when a kill goes ahead; a refused kill writes nothing, so
            // refused attempts do not push the window forward. commit is synchronous, so the write
            // finishes before killProcess ends the process.
            sharedPrefs.edit().putString("last_kill_times", builder.toString()).commit()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    /**
     * Writes the low 16 bits high byte first; higher bits of the Int are dropped, so 65538 is
     * written as 0, 2.
     */
    @Throws(IOException::class)
    fun writeShort(out: OutputStream, `val`: Int) {
        out.write(`val` ushr 8 and 0xFF)
        out.write(`val` ushr 0 and 0xFF)
    }

    /**
     * Encodes one boxed value with the same big-endian widths used by the read helpers: Boolean
     * and Byte take 1 byte, Char and Short take 2, Int and Float take 4, Long and Double take 8;
     * Float and Double are written as their raw bit patterns.
     */
    @Throws(IOException::class)
    fun writePrimitive(out: OutputStream, `val`: Any?) {
        if (`val` == null) {
            throw IllegalArgumentException("value is null.")
        }
        // A wrapped byte buffer is written as its raw bytes with no length prefix, so the reader
        // must know the size, as readBuffer does.
        if (`val` is g.e.x.f.c_2) {
            out.write(`val`.a)
        } else if (`val` is Boolean || Boolean::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            out.write(if (`val` as Boolean) 1 else 0)
        } else if (`val` is Char || Char::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            writeShort(out, (`val` as Char).code)
        } else if (`val` is Float || Float::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            writeInt(out, java.lang.Float.floatToRawIntBits(`val` as Float))
        } else if (`val` is Double || Double::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            writeLong(
                out,
                java.lang.Double.doubleToRawLongBits((`val` as Double))
            )
        } else if (`val` is Byte || Byte::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            out.write((`val` as Byte).toInt())
        } else if (`val` is Short || Short::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            writeShort(out, (`val` as Short).toInt())
        } else if (`val` is Int || Int::class.java.isAssignableFrom(`val`.javaClass)) {
            // For example, the Int 258 is written as the four bytes 0, 0, 1, 2, which readInt
            // turns back into 258.
            writeInt(out, `val` as Int)
        } else if (`val` is Long || Long::class.javaPrimitiveType!!.isAssignableFrom(`val`.javaClass)) {
            writeLong(out, `val` as Long)
        } else {
            throw IllegalArgumentException("bad value type: " + `val`.javaClass.name)
        }
    }

    /**
     * Four single-byte writes, highest byte first; the counterpart of readInt.
     */
    @Throws(IOException::class)
    fun writeInt(out: OutputStream, `val`: Int) {
        out.write(`val` ushr 24 and 0xFF)
        out.write(`val` ushr 16 and 0xFF)
        out.write(`val` ushr 8 and 0xFF)
        out.write(`val` ushr 0 and 0xFF)
    }

    /**
     * Builds all eight bytes first and writes them in one call, highest byte first; the
     * counterpart of readLong.
     */
    @Throws(IOException::class)
    fun writeLong(out: OutputStream, value: Long) {
        out.write(
            byteArrayOf(
                (value ushr 56).toByte(), (value ushr 48).toByte(),
                (value ushr 40).toByte(), (value ushr 32).toByte(),
                (value ushr 24).toByte(), (value ushr 16).toByte(),
                (value ushr 8).toByte(), (value ushr 0).toByte()
            ), 0, 8
        )
    }

    /**
     * Writes count zero bytes using a reusable 4096-byte buffer of zeros.
     */
    @Throws(IOException::class)
    fun writeZeros(out: OutputStream, count: Long) {
        val buffer = ByteArray(4096)
        var i = 0L
        // count shr 12 is the number of whole 4096-byte blocks; for count 10000 that is 2 blocks,
        // or 8192 bytes.
        while (i < count shr 12) {
            out.write(buffer)
            i++
        }
        // The low 12 bits give the remainder; for count 10000 that is 1808 bytes, for a total of
        // 10000.
        out.write(buffer, 0, (count and 0xfff).toInt())
    }

    /**
     * Resolves the sound index from the local path (a trailing digit after "custom_sound")
     * or, failing that, from the language path.
     *
     * @param localPath   local audio path
     * @param soundResIds sound resources by index
     * @param langPath    audio file path under different languages
     * @return the resource of the local sound, or -1
     */
    fun isLocalResource(
        localPath: String?,
        soundResIds: IntArray?,
        langPath: String?
    ): Int {
        // -1 marks "not resolved yet" and is also the value returned when no valid index is found.
        var result: Int = -1
        if (localPath != null) {
            var path = localPath
            // Only the last character of a "custom_sound" path is kept, so "custom_sound3" gives
            // 3, while "custom_sound12" gives 2; a path without the prefix is parsed whole, so "7"
            // gives 7.
            if (!TextUtils.isEmpty(path) && path.startsWith("custom_sound")) {
                path = path.substring(path.length - 1)
            }
            try {
                result = path.toInt()
            } catch (ignored: Throwable) {
                result = -1
            }
        }
        // The language path is tried only when the local path is null or did not parse, including
        // an empty local path, which fails toInt.
        if (result == -1) {
            if (!TextUtils.isEmpty(langPath)) {
                try {
                    result = langPath!!.toInt()
                } catch (ignored: Throwable) {
                    result = -1
                }
            }
        }

        // The index must be non-negative and within the array; for example, index 3 with a
        // four-element array returns the fourth resource, and with a three-element array it
        // returns -1.
        return if (result >= 0 && soundResIds != null && soundResIds.size > result) soundResIds[result] else -1
    }

    /**
     * Builds "<ringtones dir>/<soundName>.mp3" under the app's external files directory; a null
     * directory makes the !! throw.
     */
    fun getRingtonePath(context: Context, soundName: String?): String {
        val directory: File = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)!!
        // mkdir creates only the last level; if the folder is missing and cannot be made, the
        // empty string is returned and callers treat it as failure.
        if (!directory.exists() && !directory.mkdir()) {
            return ""
        }
        return (directory.absolutePath + "/"
                + soundName + ".mp3")
    }

    /**
     * True only when the config JSON for key has an object under subKey whose integer field equals
     * 1; any empty argument, a missing service, object or field, or an exception gives false.
     */
    fun isConfigFlagEnabled(key: String?, subKey: String?, field: String?): Boolean {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey) || TextUtils.isEmpty(field)) {
            return false
        }
        try {
            val configManager: IConfigManager? =
                ServiceManager.getService(IConfigManager::class.java)
            if (configManager != null) {
                val objects: JSONObject? = configManager.getConfigJSON(key)
                if (objects != null) {
                    val `object`: JSONObject? = objects.optJSONObject(subKey)
                    if (`object` != null) {
                        // optInt falls back to 0 for a missing or non-numeric field, so only the
                        // exact value 1 enables the flag; for example, {"memory": {"x": 1}} with
                        // subKey "memory" and field "x" returns true.
                        return `object`.optInt(field, 0) == 1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reads a flag under the "allow_service_name" object of the "custom_event_settings" config;
     * shrinkHprof uses it to turn native shrinking off.
     */
    fun isNativeShrinkClosed(field: String?): Boolean {
        return isConfigFlagEnabled("custom_event_settings", "allow_service_name", field)
    }

    /**
     * Reads a flag under the "memory" object of the "performance_modules" config.
     */
    fun isMemoryModuleEnabled(field: String?): Boolean {
        return isConfigFlagEnabled("performance_modules", "memory", field)
    }

    /**
     * Shrinks the heap dump, natively if possible, otherwise by rewriting it in Java
     * and deflating the result. Returns the shrunk file, or null on failure.
     */
    fun shrinkHprof(origin: File, shrink: File): File? {
        var shrinkHprof: File? = null
        try {
            val time = System.currentTimeMillis()
            reportDumpStep("shrink_begin")
            // The native path is tried only when a shrink config exists and the turn-off flag is
            // not set; its output goes straight to the .mini.hprof file.
            val shrinker: MemoryWidgetConfig.b? = g.e.x.a.a_2.d().c().getShrinkConfig()
            val miniHprof = File(g.e.x.c.c_2.a().d, ".mini.hprof")
            val shrinkResult: Boolean =
                shrinker != null && !isNativeShrinkClosed("close_native_shrink") && shrinker.a(
                    origin,
                    miniHprof
                )
            // The two branches record different values through the same recorder, so the reports
            // show which path produced the file.
            if (shrinkResult) {
                g.e.x.e.a_2.b().e(3)
            } else {
                // Java path: the dump is parsed from origin and rewritten into the shrink file
                // through a chain of writers, and that file is then compressed into miniHprof.
                var input: FileInputStream? = null
                var output: OutputStream? = null
                try {
                    input = FileInputStream(origin)
                    output = BufferedOutputStream(FileOutputStream(shrink))
                    val hprof = g.e.x.f.d_2(BufferedInputStream(input))
                    hprof.a(g.e.x.f.e_2(g.e.x.f.f_2(output)))
                } finally {
                    try {
                        output!!.close()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        input!!.close()
                    } catch (ignored: Throwable) {
                    }
                }
                // delete is true, so the uncompressed shrink file is removed once the compressed
                // file exists.
                deflateFile(shrink, miniHprof, true)
                g.e.x.e.a_2.b().e(5)
            }
            reportDumpStep("shrink_end")
            reportDumpTiming("shrink_time", System.currentTimeMillis() - time)
            // Sizes are reported in whole kilobytes by integer division, so a 1500-byte file
            // reports 1.
            reportDumpTiming(
                "origin_size",
                origin.length() / 1024
            )
            reportDumpTiming(
                "shrink_size",
                miniHprof.length() / 1024
            )
            g.e.x.b.c_2.b(
                "shrink hprof file %s, size: %dk to %s, size: %dk, use time:%d",
                origin.path,
                origin.length() / 1024,
                miniHprof.path,
                miniHprof.length() / 1024,
                System.currentTimeMillis() - time
            )
            // The result is miniHprof only if it exists and is non-empty; on any exception above,
            // the failure is reported and null is returned.
            if (miniHprof.exists() && miniHprof.length() > 0) {
                shrinkHprof = miniHprof
            }
        } catch (e: Exception) {
            g.e.f0.s0.e_2.s(e, "shrink failed")
            e.printStackTrace()
        }
        return shrinkHprof
    }

    /**
     * Compresses input into target with the DEFLATE stream format and optionally deletes the input
     * afterwards; errors are logged, not thrown, so callers must check the target themselves.
     */
    fun deflateFile(input: File, target: File, delete: Boolean) {
        val startTime: Long = System.currentTimeMillis()
        var fileInputStream: FileInputStream? = null
        var deflaterOutputStream: DeflaterOutputStream? = null
        try {
            fileInputStream = FileInputStream(input)
            deflaterOutputStream = DeflaterOutputStream(FileOutputStream(target))
            // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read.
            val buffer = ByteArray(8192)
            while (true) {
                val nChar: Int = fileInputStream.read(buffer)
                if (nChar == -1) {
                    break
                }
                deflaterOutputStream.write(buffer, 0, nChar)
            }
            deflaterOutputStream.finish()
            g.e.x.b.c_2.b("Compress over cost： %d ms", System.currentTimeMillis() - startTime)
            // The input is deleted only when requested and the target file exists.
            if (target.exists() && delete) {
                input.delete()
            }
        } catch (e: Exception) {
            g.e.x.b.c_2.a(e, "HeapFile compress failed")
        } finally {
            // finish() above has written out the remaining compressed data before the input is
            // deleted; closing releases the streams.
            if (deflaterOutputStream != null) {
                try {
                    deflaterOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Writes origin as the single entry of a new zip file, named after origin's file name; errors
     * are logged and the stream is closed in finally.
     */
    fun shrinkHprofToZipFile(origin: File, zip: File) {
        val startTime = System.currentTimeMillis()
        var outputStream: ZipOutputStream? = null
        try {
            outputStream = ZipOutputStream(FileOutputStream(zip))
            addFileToZip(origin, outputStream, origin.name)
            g.e.x.b.c_2.b("Compress over cost： %d ms", System.currentTimeMillis() - startTime)
        } catch (e: Exception) {
            g.e.x.b.c_2.a(e, "HeapFile compress failed")
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Adds one entry and copies the file into it in 2 KB chunks; the zip stream is left open so
     * the caller can add more entries or close it.
     */
    @Throws(Exception::class)
    fun addFileToZip(
        file: File,
        outputStream: ZipOutputStream,
        fileName: String?
    ) {
        val buffer = ByteArray(2048)
        val zipEntry = ZipEntry(fileName)
        // putNextEntry must come before any data is written; closeEntry is reached only when the
        // copy succeeds, and the input file is closed either way.
        outputStream.putNextEntry(zipEntry)
        val fileInputStream = FileInputStream(file)
        try {
            var length = 0
            while (fileInputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.closeEntry()
        } finally {
            fileInputStream.close()
        }
    }

    /**
     * Sends the step as a category entry {step: 1} of the fixed memory dump event; an empty step
     * sends nothing, and a missing agent is skipped silently.
     */
    fun reportDumpStep(step: String?) {
        if (TextUtils.isEmpty(step)) return
        try {
            val apmAgent: IApmAgent? = ServiceManager.getService(IApmAgent::class.java)
            if (apmAgent != null) {
                val jsonObject = JSONObject()
                jsonObject.put(step, 1)
                apmAgent.monitorEvent("memory_dump_event", jsonObject, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same payload as reportDumpStep, but sends it as a built event object with the builder's
     * event name, category and flag set.
     */
    fun reportDumpStepWithEvent(step: String?) {
        if (TextUtils.isEmpty(step)) return
        try {
            val apmAgent: IApmAgent? = ServiceManager.getService(IApmAgent::class.java)
            if (apmAgent != null) {
                val jsonObject = JSONObject()
                jsonObject.put(step, 1)
                val builder = g.e.k0.a.a.a_2.b(null)
                builder.a = "memory_dump_event"
                builder.b = jsonObject
                builder.c = true
                apmAgent.monitorEvent(g.e.k0.a.a.a_2(builder))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike reportDumpStep, the value goes into the metric slot, the third argument, so numeric
     * timings and sizes are kept apart from step markers.
     */
    fun reportDumpTiming(key: String?, value: Long) {
        if (TextUtils.isEmpty(key)) return
        try {
            val apmAgent: IApmAgent? = ServiceManager.getService(IApmAgent::class.java)
            if (apmAgent != null) {
                val jsonObject = JSONObject()
                jsonObject.put(key, value)
                apmAgent.monitorEvent("memory_dump_event", null, jsonObject, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFileUri(context: Context, localPath: String?): Uri {
        if (g.x.b.l.h.a_2.o("huawei")
            || g.x.b.l.h.a_2.o("honor")
            || g.x.b.l.h.a_2.o("oppo")
            || g.x.b.l.h.a_2.o("vivo")
        ) {
            return Uri.fromFile(File(localPath))
        }
        // The authority must match a FileProvider declared in the manifest that covers the file's
        // folder; otherwise getUriForFile throws IllegalArgumentException.
        val authority = StringBuilder()
        authority.append(context.packageName)
        authority.append(".push.file_provider")
        return FileProvider.getUriForFile(
            context,
            authority.toString(), File(localPath)
        )
    }

    fun buildResourceUri(context: Context, resId: Int): Uri {
        val stringBuilder = StringBuilder()
        stringBuilder.append("android.resource://")
            .append(context.packageName)
            .append("/")
            .append(resId)
        return Uri.parse(stringBuilder.toString())
    }

    /**
     * Uses the already downloaded mp3 if present, otherwise downloads the remote
     * sound in the background. Returns false if the link is not a remote mp3.
     */
    fun createCustomSoundChannel(
        context: Context, channel: g.e.f0.i0.c_2?,
        filePath: String?, soundName: String?, urlListener: g.e.f0.i0.q?
    ): Boolean {
        if (channel == null || TextUtils.isEmpty(filePath)) {
            return false
        }
        // Only http or https links ending in "mp3" go on; anything else returns false so the
        // caller can fall back.
        if (!filePath!!.contains("http://") && !filePath.contains("https://")) {
            return false
        }
        if (!filePath.endsWith("mp3")) return false
        try {
            val soundPath = getRingtonePath(context, soundName)
            if (TextUtils.isEmpty(soundPath)) {
                return false
            }
            // A file already at the ringtone path is reported to the listener right away; the
            // listener is cast to a concrete type, and a failing cast is caught below and returns
            // false.
            if (File(soundPath).exists()) {
                (urlListener as g.e.f0.i0.h_2).a(soundPath)
                return true
            }
            // Makes sure channel.b holds a main-looper Handler before the task that receives the
            // channel is built.
            if (channel.b == null) {
                channel.b = Handler(Looper.getMainLooper())
            }
            // The task runs on a shared executor, so true here means the download was submitted,
            // not that it finished.
            val task = g.e.f0.i0.b(channel, filePath, soundPath, urlListener)
            g.e.j.g.j.a_2.c.submit(task)
        } catch (cause: Throwable) {
            g.e.f0.s0.c_2.c(
                "CustomSoundUtils",
                "Failed to create custom sound channel, create default channel！" + cause.message
            )
            return false
        }
        return true
    }

    /**
     * category must not be null: the !! throws NullPointerException, which the JSONException
     * handler does not catch.
     */
    fun sendMonitorEvent(
        serviceName: String?,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // Every event gets an "is_new_user" field added to its category before it is sent.
        try {
            category!!.put("is_new_user", g.e.f0.p.k.b.G)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        g.e.f0.s0.c_2.a(
            "Monitor",
            "serviceName=$serviceName, category=$category, metric=$metric, extraLog=$extraLog"
        )
        val impl = monitorImpl
        if (impl != null) {
            impl.monitorEvent(serviceName, category, metric, extraLog)
        } else {
            g.e.f0.s0.c_2.b("Monitor", "monitor impl is null when send event = $serviceName")
        }
        // Also forwards the event to a second monitor service, passing copies so this receiver
        // gets JSON objects separate from those handed to monitorImpl.
        g.x.b.u.a.b.a(o_2::class.java)
            .monitorEvent(serviceName, copyJson(category), copyJson(metric), copyJson(extraLog))
    }

    /**
     * Copies by serializing and parsing again; null input, or any failure while parsing, gives
     * null.
     */
    fun copyJson(json: JSONObject?): JSONObject? {
        if (json == null) {
            return null
        }
        try {
            return JSONObject(json.toString())
        } catch (throwable: Throwable) {
            return null
        }
    }

    /**
     * Tries the key as Boolean, then as Int, then as String, moving on whenever the typed getter
     * throws; the raw value is then converted by toBooleanOrNull, and anything it cannot read
     * gives false.
     */
    fun readBooleanSetting(provider: g.e.f0.l0.f_2, key: String?): Boolean {
        val rawValue: Any? = try {
            provider.getBoolean(key)
        } catch (e: Exception) {
            try {
                Integer.valueOf(provider.getInt(key))
            } catch (e: Exception) {
                provider.getString(key)
            }
        }
        return toBooleanOrNull(rawValue) ?: return false
    }

    /**
     * Same rule for a JSON value; a missing key gives null from opt and so returns false.
     */
    fun optBooleanSetting(json: JSONObject, key: String?): Boolean {
        val rawValue: Any? = json.opt(key)
        return toBooleanOrNull(rawValue) ?: return false
    }

    /**
     * Accepts Boolean values, the Ints 1 and 0, and the Strings "true", "false" in any case, "1"
     * and "0"; any other value, such as 2 or "yes", gives null.
     */
    fun toBooleanOrNull(rawValue: Any?): Boolean? {
        if (rawValue is Boolean) {
            return rawValue
        } else if (rawValue is Int) {
            if (rawValue == 1) {
                return true
            } else if (rawValue == 0) {
                return false
            }
        } else if (rawValue is String) {
            if ("true".equals(rawValue, ignoreCase = true) || "1" == rawValue) {
                return true
            } else if ("false".equals(rawValue, ignoreCase = true) || "0" == rawValue) {
                return false
            }
        }
        return null
    }

    /**
     * Checks that the push services and the shared-preferences provider are declared
     * in the manifest with the expected process and authority.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkPushComponents(context: Context, tag: String?): Boolean {
        // Expected spec: the notify service runs in the "<package>:push" process and handles the
        // push service action; the log service runs in the same process.
        val notifyService = g.e.f0.s0.a_2(NotifyService::class.java.name)
        notifyService.c = context.packageName + ":push"
        val pushAction = g.e.f0.s0.a_2.a_3(Arrays.asList("com.ss.android.message.action.PUSH_SERVICE"))
        notifyService.a.add(pushAction)
        var providersValid = false
        val logService = g.e.f0.s0.a_2(LogService::class.java.name)
        logService.c = context.packageName + ":push"
        // The service check is done by a helper that reads the manifest; its result is combined
        // with the provider check at the end.
        val servicesValid = g.e.f0.s0.d_2.a(context, tag, "Push", Arrays.asList(notifyService, logService))
        // Expected provider: runs in the main process, which is named after the package, with
        // authority "<package>.push.SHARE_PROVIDER_AUTHORITY".
        val providerSpec = g.e.f0.s0.a_2(PushMultiProcessSharedProvider::class.java.name)
        providerSpec.c = context.packageName
        providerSpec.e = context.packageName + ".push.SHARE_PROVIDER_AUTHORITY"
        val providerSpecs: List<g.e.f0.s0.a_2> = Arrays.asList(providerSpec)
        if (providerSpecs.isNotEmpty()) {
            // The declared providers are read once and cached in a static list with double-checked
            // locking; a package without providers leaves the cache null, so it is read again next
            // time.
            if (g.e.f0.s0.d_2.d == null) {
                synchronized(g.e.f0.s0.d_2::class.java) {
                    if (g.e.f0.s0.d_2.d == null) {
                        val providers: Array<ProviderInfo>? = context.packageManager
                            .getPackageInfo(context.packageName, 520).providers
                        if (providers != null) {
                            g.e.f0.s0.d_2.d = Arrays.asList(*providers)
                        }
                    }
                }
            }
            // No declared providers at all is logged and leaves the provider check false.
            val declaredProviders: List<ProviderInfo>? = g.e.f0.s0.d_2.d
            if (declaredProviders == null || declaredProviders.size == 0) {
                g.e.f0.s0.c_2.b(tag, "Push need to declare ContentProvider(s) $providerSpecs")
            } else {
                val missing = ArrayList<g.e.f0.s0.a_2>()
                var allMatched = true
                // For each expected provider, looks for a declared one with the same class name; a
                // name match with a different process or authority is logged and fails the check,
                // and a provider with no name match is added to the missing list.
                for (spec in providerSpecs) {
                    var found = false
                    for (info in declaredProviders) {
                        if (!TextUtils.equals(info.name, spec.b)) {
                            continue
                        }
                        if (!TextUtils.equals(spec.c, info.processName)) {
                            g.e.f0.s0.c_2.b(
                                tag,
                                "Push" + spec.b + " should be declared in process " + spec.c +
                                        ", but now is " + info.processName
                            )
                            allMatched = false
                        }
                        if (!TextUtils.isEmpty(spec.e) && !TextUtils.equals(info.authority, spec.e)) {
                            g.e.f0.s0.c_2.b(
                                tag,
                                "Push" + spec.b + " need permission(s) {" + spec.e + "}, but now is" +
                                        info.authority
                            )
                            allMatched = false
                        }
                        found = true
                        break
                    }
                    if (!found) {
                        missing.add(spec)
                    }
                }
                if (!missing.isEmpty()) {
                    g.e.f0.s0.c_2.b(tag, "Push .You should declare activities {$missing} in AndroidManifest.xml")
                }
                // Passes only when every expected provider is found and all of them match.
                if (allMatched && missing.isEmpty()) {
                    providersValid = true
                }
            }
        } else {
            providersValid = true
        }
        // The non-short-circuit and still returns false if either check failed.
        return servicesValid and providersValid
    }

    /**
     * Unpacks the bytes from offset to the end, decoded as text in the platform default charset,
     * through the imported unpacking call; null or empty input returns null, and any error,
     * including an offset past the end, is logged and returns null.
     */
    fun decryptPayload(data: ByteArray?, offset: Int): ByteArray? {
        if (data != null && data.size != 0) {
            try {
                return Sword.clientUnpackedBase64(String(data, offset, data.size - offset))
            } catch (e: Throwable) {
                g.e.f0.s0.c_2.b("", "decrypt error:" + Log.getStackTraceString(e))
                return null
            }
        }
        return null
    }

    /**
     * Converts dp to pixels, rounding half up; for example, 10 dp at density 2.75 is 27.5 + 0.5,
     * which truncates to 28.
     */
    fun dp2px(context: Context, dp: Float): Int {
        // The density is read only when the cache is 0, so later calls ignore the Context passed
        // in.
        if (density == 0.0f) {
            density = context.resources.displayMetrics.density
        }
        logPush("DpUtils", "dp2px: mScale is $density")
        return (dp * density + 0.5f).toInt()
    }

    fun registerSensorListener(
        manager: SensorManager,
        listener: SensorEventListener?,
        sensor: Sensor?,
        rate: Int
    ): Boolean {
        // The API policy check runs before every registration; registerListener's own result is
        // returned unchanged.
        ApiUtil.controlApiByStrategy("android.hardware.SensorManager", "registerListener", null, 10032)
        return manager.registerListener(listener, sensor, rate)
    }

    /**
     * Returns the implementation for a service interface by comparing the Class object by
     * identity; some branches hand out a shared instance through getInst or getInstance, while
     * others build a new object on every call, so callers must not assume either kind.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getServiceImpl(clazz: Class<T>): T? {
        if (clazz === IStoreManager::class.java) {
            return StoreManagerImpl.getInst() as T
        }
        if (clazz === MediaBridgeModuleApi::class.java) {
            return MediaBridgeModule() as T
        }
        if (clazz === ILocalStoreApi::class.java) {
            return LocalStoreImpl() as T
        }
        if (clazz === IThrowableUtil::class.java) {
            return ThrowableUtilImpl() as T
        }
        if (clazz === IDownloaderTracker::class.java) {
            return DownloaderTrackerImpl() as T
        }
        if (clazz === IWebViewFactory::class.java) {
            return WebViewFactoryImpl.getInst() as T
        }
        if (clazz === IDownloaderApi::class.java) {
            return DownloaderApiImpl() as T
        }
        if (clazz === IObjectUploaderApi::class.java) {
            return ObjectUploaderImpl() as T
        }
        if (clazz === IChatterInfoApi::class.java) {
            return ChatterInfoImpl.getInstance() as T
        }
        if (clazz === IWebViewOfflineDataSourceProvider::class.java) {
            return WebViewOfflineDataSourceProvider() as T
        }
        if (clazz === IDeviceIDHelper::class.java) {
            return DevicesIdHelper.getInst() as T
        }
        if (clazz === IAccountManager::class.java) {
            return AccountManagerImpl() as T
        }
        if (clazz === IAppLogUtil::class.java) {
            return AppLogUtilImpl.getInst() as T
        }
        if (clazz === IUserManagerApi::class.java) {
            return UserManagerImpl() as T
        }
        if (clazz === ReaderApi::class.java) {
            return ReaderApiImpl() as T
        }
        if (clazz === ITrackerConfigFactory::class.java) {
            return TrackerConfigFactoryImpl() as T
        }
        if (clazz === ICronetDependAdapterHook::class.java) {
            return CronetDependAdapterHook.getInst() as T
        }
        if (clazz === IEcpTracker::class.java) {
            return EcpTracker() as T
        }
        if (clazz === IFloatWindowManager::class.java) {
            return FloatWindowManagerImpl() as T
        }
        if (clazz === AgreementSharedPsApi::class.java) {
            return AgreementSharedPs.getInstance() as T
        }
        if (clazz === ISlardarMonitor::class.java) {
            return SlardarMonitorImpl() as T
        }
        if (clazz === IMInitApi::class.java) {
            return IMInitImpl.getInstance() as T
        }
        if (clazz === IGeckoWebDataSource::class.java) {
            return GeckoWebDataSource() as T
        }
        if (clazz === IRequestFactory::class.java) {
            return RequestFactoryImpl() as T
        }
        if (clazz === ICommonUserInfo::class.java) {
            return CommonUserInfoImpl() as T
        }
        if (clazz === ITTNetDependAdapterHook::class.java) {
            return TTNetDependHook.getInst() as T
        }
        if (clazz === IDiskStore::class.java) {
            return DiskStoreImpl() as T
        }
        if (clazz === ILaunchLoginManager::class.java) {
            return LoginManager.getInst() as T
        }
        if (clazz === IUpdateConfig::class.java) {
            return UpdateConfigImpl() as T
        }
        if (clazz === CommonLifeCycleBridgeModuleApi::class.java) {
            return CommonLifeCycleBridgeModule() as T
        }
        if (clazz === IClassManagementApi::class.java) {
            return ClassManagementImpl.getInstance() as T
        }
        if (clazz === IWebViewBizApi::class.java) {
            return WebViewBizImpl() as T
        }
        if (clazz === IImageXUploaderApi::class.java) {
            return ImageXUploaderImpl() as T
        }
        if (clazz === WsChannelApi::class.java) {
            return WsChannelManager.getInstance() as T
        }
        if (clazz === ISchemaUrlHandleApi::class.java) {
            return SchemaUrlHandleImpl() as T
        }
        if (clazz === IWebViewNetworkUtil::class.java) {
            return WebViewNetworkUtil.getInst() as T
        }
        if (clazz === IBridgeUtil::class.java) {
            return BridgeUtil.getInst() as T
        }
        if (clazz === IStayTimeTrackerHelper::class.java) {
            return StayTimeTrackerHelper() as T
        }
        if (clazz === IGeckoWebOfflineSettings::class.java) {
            return GeckoWebOfflineSettings() as T
        }
        if (clazz === IImageConfig::class.java) {
            return ImageConfigImpl() as T
        }
        if (clazz === IMediaStoreHelper::class.java) {
            return MediaStoreHelperImpl() as T
        }
        if (clazz === IComponentUtil::class.java) {
            return ComponentUtilImpl.getInst() as T
        }
        if (clazz === EmptyTabPageSpecApi::class.java) {
            return EmptyTabPageSpecImpl.getInstance() as T
        }
        if (clazz === IVideoUploaderApi::class.java) {
            return VideoUploaderImpl() as T
        }
        if (clazz === INetworkParam::class.java) {
            return NetWorkParamImpl.getInst() as T
        }
        if (clazz === ITrackerManager::class.java) {
            return TrackerManagerImpl() as T
        }
        if (clazz === IWebViewFunctionApi::class.java) {
            return WebViewFunctionImpl() as T
        }
        if (clazz === IActivityStack::class.java) {
            return ActivityStackImpl.getInst() as T
        }
        if (clazz === IHomeTitleApi::class.java) {
            return HomeTitleImpl.getInstance() as T
        }
        if (clazz === ContactsApi::class.java) {
            return ContactsImpl() as T
        }
        if (clazz === ITTNetworkInitTaskHook::class.java) {
            return NetworkInitTaskHook.getInst() as T
        }
        if (clazz === ContactTabPageSpecApi::class.java) {
            return ContactTabPageSpecImpl.getInstance() as T
        }
        if (clazz === IAppConfig::class.java) {
            return AppConfigImpl.getInst() as T
        }
        if (clazz === IEnvManager::class.java) {
            return EnvManager.getInstance() as T
        }
        if (clazz === IFileSaverApi::class.java) {
            return FileSaverApiImpl() as T
        }
        if (clazz === ApplogService::class.java) {
            return ApplogServiceImpl() as T
        }
        if (clazz === UpdateCheckerService::class.java) {
            return SSUpdateChecker() as T
        }
        if (clazz === ICommonAppCache::class.java) {
            return CommonAppCache() as T
        }
        if (clazz === INetworkApiProcessHook::class.java) {
            return NetworkApiProcessHook.getInst() as T
        }
        if (clazz === ITracker::class.java) {
            return BaseTrackerImpl() as T
        }
        if (clazz === CalendarTabPageSpecApi::class.java) {
            return CalendarTabPageSpecImpl.getInstance() as T
        }
        if (clazz === IImageUploaderApi::class.java) {
            return ImageUploaderImpl() as T
        }
        if (clazz === IHostApi::class.java) {
            return HostApiImpl() as T
        }
        if (clazz === ITTNetworkInitParamHook::class.java) {
            return TTNetworkInitParamHook.getInst() as T
        }
        if (clazz === DataBoardTabPageSpecApi::class.java) {
            return DataBoardTabPageSpecImpl.getInstance() as T
        }
        if (clazz === MultiMediaApi::class.java) {
            return MultiMediaImpl.getInstance() as T
        }
        if (clazz === IWebViewPermissionReceiver::class.java) {
            return WebViewPermissionReceiver.getInst() as T
        }
        if (clazz === ILaunchTraceMonitor::class.java) {
            return LaunchTraceMonitor() as T
        }
        if (clazz === IMultiTaskDownloadApi::class.java) {
            return MultiTaskDownloadImpl() as T
        }
        if (clazz === IMApi::class.java) {
            return IMImpl.getInstance() as T
        }
        if (clazz === IUpdateStrategy::class.java) {
            return UpdateStrategyImpl() as T
        }
        if (clazz === IAppNetConst::class.java) {
            return AppNetConst.getInst() as T
        }
        if (clazz === ITTNetHandler::class.java) {
            return TTNetHandler.getInst() as T
        }
        // This interface has the same simple name as the IBridgeUtil checked earlier but sits in
        // another package, so it is a distinct Class and maps to a different implementation.
        if (clazz === com.bytedance.edu.webview.api.jsbridge.IBridgeUtil::class.java) {
            return com.bytedance.edu.webview.impl.jsbridge.BridgeUtil.getInst() as T
        }
        if (clazz === IWebx::class.java) {
            return WebxManager.getInst() as T
        }
        if (clazz === IEcpUpdateApi::class.java) {
            return EcpUpdateImpl() as T
        }
        if (clazz === ISaveMediaFile::class.java) {
            return SaveMediaFileImpl.getInst() as T
        }
        if (clazz === ILog::class.java) {
            return LogImpl() as T
        }
        if (clazz === HomeTabPageSpecApi::class.java) {
            return HomeTabPageSpecImpl.getInstance() as T
        }
        // Both the channel API and the channel init API resolve to the same shared manager
        // instance.
        if (clazz === WsChannelInitApi::class.java) {
            return WsChannelManager.getInstance() as T
        }
        if (clazz === IUserInfoApi::class.java) {
            return UserInfoImpl() as T
        }
        if (clazz === INetworkMonitorProcessHook::class.java) {
            return NetworkMonitorProcessHook.getInst() as T
        }
        if (clazz === CalendarSettingApi::class.java) {
            return CalendarSettingImpl.getInstance() as T
        }
        if (clazz === IExPath::class.java) {
            return ExPathImpl() as T
        }
        if (clazz === AppSettingsApi::class.java) {
            return AppSettingsImpl.getInstance() as T
        }
        if (clazz === CarrierRegionSharedPsApi::class.java) {
            return CarrierRegionSharedPs.getInstance() as T
        }
        if (clazz === PushApi::class.java) {
            return PushImpl.getInstance() as T
        }
        if (clazz === IUploaderManagerApi::class.java) {
            return UploaderManagerImpl() as T
        }
        if (clazz === IPreloadHandler::class.java) {
            return CommPreloadHandler.getInst() as T
        }
        if (clazz === SettingsConfigProvider::class.java) {
            return SettingsConfigProviderImpl() as T
        }
        if (clazz === IEduThreadPool::class.java) {
            return EduThreadPoolImpl.getInst() as T
        }
        if (clazz === ILoginManager::class.java) {
            return LoginManagerImpl.getInst() as T
        }
        if (clazz === IWindowManager::class.java) {
            return WindowManagerImpl() as T
        }
        if (clazz === AppCommonContext::class.java) {
            return EcpCommonContext() as T
        }
        if (clazz === IStoreFactory::class.java) {
            return StoreFactoryImpl.getInst() as T
        }
        if (clazz === IQualityStat::class.java) {
            return QualityStatImpl.getInst() as T
        }
        if (clazz === IWebViewDialogApi::class.java) {
            return WebViewDialogImpl() as T
        }
        if (clazz === IJsBridge::class.java) {
            return JSBridgeManager.getInst() as T
        }
        if (clazz === IALogUpload::class.java) {
            return ALogUploadImpl() as T
        }
        if (clazz === IAccountInfo::class.java) {
            return AccountInfoImpl() as T
        }
        if (clazz === DalneTiaTabPageSpecApi::class.java) {
            return DalneTiaTabPageSpecImpl.getInstance() as T
        }
        if (clazz === IDalneTiaTabPageApi::class.java) {
            return DalneTiaTagPageApiImpl.getInstance() as T
        }
        if (clazz === IMTabPageSpecApi::class.java) {
            return IMTabPageSpecImpl.getInstance() as T
        }
        if (clazz === UpdateService::class.java) {
            return UpdateServiceImpl() as T
        }
        // A class with no match returns null, and the unchecked casts above mean a mapping to the
        // wrong type surfaces only where the caller uses the result.
        return null
    }
}
