// Stand-in for the JS bridge SDK's registry: the bridge modules the pages may call, each while
// its lifecycle (if any) lasts (the SDK's own config module, `config`/`app.config`, always), and the
// events pages may receive. A module's bridge methods are
// found in the generated bridge indexes that META-INF/bridge/indexes names; a call's params are
// checked against the method's parameters and handed to it in their Java order.
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.bridge.page.context.JsContext
import app.sdk.bridge.core.BridgeParam
import app.sdk.bridge.core.WakeUpService
import app.web.jsbridge.core.TeamListState
import bridge.auth.config2.ConfigBridge
import bridge.webview.BridgeSession
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object BridgeHelper {
    val modules = CopyOnWriteArrayList<Any>()
    val events = ConcurrentHashMap<String, TeamListState>()
    private val lifecycles = ConcurrentHashMap<Any, Lifecycle>()

    /** Module class to its bridge methods, read once from the generated indexes. */
    private val index: Map<Class<*>, WakeUpService> by lazy {
        val map = HashMap<Class<*>, WakeUpService>()
        val names = BridgeHelper::class.java.classLoader?.getResourceAsStream("META-INF/bridge/indexes")
            ?.bufferedReader()?.readLines().orEmpty()
        for (name in names.map { it.trim() }.filter { it.isNotEmpty() }) {
            try {
                Class.forName(name).getMethod("getSubscriberInfoMap", Map::class.java).invoke(null, map)
            } catch (e: ReflectiveOperationException) {
                e.printStackTrace()
            }
        }
        map
    }

    init {
        modules.add(ConfigBridge())
    }

    /** Reads the generated indexes, if not yet read. */
    fun init() {
        index.size
    }

    fun register(module: Any, lifecycle: Lifecycle?) {
        modules.add(module)
        if (lifecycle != null) {
            lifecycles[module] = lifecycle
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(module, lifecycle)
                }
            })
        }
    }

    fun unregister(module: Any, lifecycle: Lifecycle) {
        modules.remove(module)
        lifecycles.remove(module)
    }

    fun registerModule(module: Any, lifecycle: Lifecycle?) = register(module, lifecycle)

    fun unregisterModule(module: Any, lifecycle: Lifecycle) = unregister(module, lifecycle)

    /** The bridge method of that name on the newest registered module that has one. */
    internal fun findSession(name: String): BridgeSession? {
        for (module in modules.reversed()) {
            val info = index[module.javaClass]?.getMethodInfo(name) ?: continue
            return BridgeSession(module, info, true, lifecycles[module])
        }
        return null
    }

    /** A params error when a required param is missing, else null. */
    fun validateParams(params: JSONObject?, paramSpec: Array<BridgeParam>?): BridgeResult? {
        for (param in paramSpec.orEmpty()) {
            if (param.kind == BridgeParam.KIND_VALUE && param.required && params?.has(param.name) != true) {
                return BridgeResult.d.f("param " + param.name + " is missing", null)
            }
        }
        return null
    }

    /** Calls the session's method with the call's params; its result when it returns one. */
    internal fun invokeMethod(session: BridgeSession, params: JSONObject?, context: JsContext): BridgeResult? {
        val bridge = session.bridge
        val args = bridge.paramSpec.orEmpty().map { param ->
            if (param.kind == BridgeParam.KIND_CONTEXT) context else valueOf(param, params)
        }
        return bridge.method?.invoke(session.target, *args.toTypedArray()) as? BridgeResult
    }

    private fun valueOf(param: BridgeParam, params: JSONObject?): Any? {
        if (param.name == "__all_params__") {
            return params ?: JSONObject()
        }
        if (params == null || !params.has(param.name) || params.isNull(param.name)) {
            return param.defaultValue
        }
        return when (param.type) {
            String::class.java -> params.optString(param.name)
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> params.optBoolean(param.name)
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> params.optInt(param.name)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> params.optLong(param.name)
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> params.optDouble(param.name)
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> params.optDouble(param.name).toFloat()
            JSONObject::class.java -> params.optJSONObject(param.name)
            JSONArray::class.java -> params.optJSONArray(param.name)
            else -> params.opt(param.name)
        }
    }
}
