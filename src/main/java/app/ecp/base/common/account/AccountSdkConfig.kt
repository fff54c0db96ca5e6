package app.ecp.base.common.account

import android.content.Context
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import g.x.b.h.d_2
import g.x.b.h.e_2
import g.x.b.h.f_2
import g.x.b.h.k_2

/**
 * What the app hands the sign-in SDK at init: its context, its host, a monitor, and the human
 * check and account security components (neither has anything to set up here).
 */
class AccountSdkConfig : k_2.Config {
    override fun a(): g.e.j0.a.q.r.b = f_2()

    override fun b(): Any = AppNetConstDel.getBaseUrl()

    override fun e(): d_2.IBdTruing = object : d_2.IBdTruing {
        override fun a() = false

        override fun init(context: Context) = true
    }

    override fun g(): Context = AppConfigDelegate.getContext()

    override fun h(): e_2.IAccountSec = object : e_2.IAccountSec {
        override fun init(context: Context) = true
    }
}
