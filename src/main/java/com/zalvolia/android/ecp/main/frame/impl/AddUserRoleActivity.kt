/*
 * Screen that offers two choices: open the route for creating a personal version, or log out and
 * start login again with another phone number. onCreate wraps its setup in InitScheduler periods,
 * split at super.onCreate. Back handling pops fragments before it leaves the screen. onStop runs a
 * pre-draw pass after the normal stop.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.bytedance.lego.init.InitScheduler
import com.bytedance.router.SmartRouter
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.login.LoginManager
import app.animation.setDebouncedClick
import app.ui.binding2.AddUserRoleBinding

class AddUserRoleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        InitScheduler.registerMainActivity(this)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
        // Unparcel the saved state with this class's loader
        savedInstanceState?.classLoader = AddUserRoleActivity::class.java.classLoader
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)

        super.onCreate(savedInstanceState)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)
        // initView reads the lateinit viewBinding, so this assignment has to happen before that
        // call.
        viewBinding = AddUserRoleBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        initView()
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
    }

    private fun initView() {
        viewBinding.ivCreatePersonalVersionFlag.setDebouncedClick {
            SmartRouter.buildRoute(this, "//main_frame/create_personal_version").open()
        }

        viewBinding.tvOtherPhoneNumberLogin.setDebouncedClick {
            AccountManagerDelegator.logout()
            LoginManager.launchLogin(this)
            // Finishing after login is launched removes this screen from the back stack.
            finish()
        }

    }

    lateinit var viewBinding: AddUserRoleBinding

    override fun onStop() {
        onStopSuper()
        // The pre-draw dispatch runs only when the optimizer has a context, and runCatching
        // swallows any exception thrown during it.
        EnterTransitionCrashOptimizer.getContext()?.let {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
    }

    fun onStopSuper() {
        super.onStop();
    }

    override fun isRootActivityEnable() = true



    override fun onBackPressed() {
        // If any fragment is attached, back pops the fragment back stack instead of finishing the
        // activity.
        if (supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (supportFragmentManager.fragments.size > 0) {
                supportFragmentManager.popBackStack()
                // Returning true consumes the key-down, so the default back handling does not also
                // run after the pop.
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume();
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus);
    }
}
