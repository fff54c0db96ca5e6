/*
 * Picks the server environment from admin flags and turns it into request headers and a numeric
 * code. resolveEnv reads the two flags through the private helpers. getEnvHeaders and getEnvCode
 * both build on its answer. Each function first returns PatchProxy.proxy's result when it reports
 * isSupported.
 */
package im.env

import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.Env

private fun isUseBoe(): Boolean {
    val proxy = PatchProxy.proxy(emptyArray(), null, null, true, 8316)
    return if (proxy.isSupported) proxy.result as Boolean else EnvManagerDelegator.getAdminUseBoe()
}

private fun isUsePPE(): Boolean {
    val proxy = PatchProxy.proxy(emptyArray(), null, null, true, 8314)
    return if (proxy.isSupported) proxy.result as Boolean else EnvManagerDelegator.getAdminUsePPE()
}

object EnvHelper {
    fun resolveEnv(): Env {
        val proxy = PatchProxy.proxy(emptyArray(), this, null, false, 8321)
        if (proxy.isSupported) {
            return proxy.result as Env;
        }
        // BOE is checked first, so it wins when both admin flags are set; with neither flag set
        // the result is PRODUCT.
        return when {
            isUseBoe() -> Env.BOE
            isUsePPE() -> Env.PPE
            else -> Env.PRODUCT
        }
    }

    fun getEnvHeaders(): Map<String, String> {
        val proxy = PatchProxy.proxy(emptyArray(), this, null, false, 8323)
        if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxy.result as Map<String, String>;
        }
        // PRODUCT matches neither branch, so its map is empty; for BOE or PPE, an empty admin
        // header falls back to a fixed X-Tt-Env value.
        return HashMap<String, String>().apply {
            when {
                resolveEnv() == Env.BOE -> {
                    put("X-Tt-Env", if (IMApi.getEnvAdminBoeHeader().isNotEmpty()) IMApi.getEnvAdminBoeHeader() else "prod")
                    put("x-use-boe", "1")
                }
                resolveEnv() == Env.PPE -> {
                    put("X-Tt-Env", if (IMApi.getEnvAdminPpeHeader().isNotEmpty()) IMApi.getEnvAdminPpeHeader() else "ppe_im_api")
                    put("x-use-ppe", "1")
                }
            }
        }
    }
    fun getEnvCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, null, false, 8320)
        if (proxy.isSupported) {
            return proxy.result as Int;
        }
        // Goes by declaration position in Env, so reordering Env's constants changes which code
        // each environment gets.
        return when (resolveEnv().ordinal) {
            2, 3 -> {
                20247
            }
            else -> {
                20302
            }
        }
    }
}
