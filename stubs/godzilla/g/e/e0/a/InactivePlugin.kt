// Stand-in for the crash protection SDK's plugins: each one patches a framework internal that the
// Android host here does not have, so starting one only records that it is inactive.
package g.e.e0.a

import app.plugin.base.HookPlugin
import com.bytedance.platform.godzilla.common.Logger

open class InactivePlugin : HookPlugin() {
    override fun start() {
        Logger.a("Godzilla", getPluginName() + ": inactive here", Logger.Level.INFO)
    }

    override fun getPluginName(): String = javaClass.name
}
