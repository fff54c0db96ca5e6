package app.ecp.base.common.account

import android.content.Context
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.account.BdTruingImpl
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import g.x.b.h.f_2
import g.x.b.h.k_2
import passport.auth.api.TokenProvider
import passport.auth.init.AuthInitializer

/**
 * What the app hands the sign-in SDK at init: its context, its host, a monitor, and the human
 * check (`BdTruingImpl`) and the account security component (nothing to set up here).
 */
class AccountSdkConfig : k_2.Config {
    override fun a(): g.e.j0.a.q.r.b = f_2()

    override fun b(): Any = AppNetConstDel.getBaseUrl()

    override fun e(): TokenProvider = BdTruingImpl()

    override fun g(): Context = AppConfigDelegate.getContext()

    override fun h(): AuthInitializer = object : AuthInitializer {
        override fun init(context: Context) = true
    }
}
