/*
 * Opens the personal-version creation route through the router, then calls the activity's role
 * switch with false.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.bytedance.router.SmartRouter

internal class CreatePersonalVersionHandler(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        SmartRouter.buildRoute(activity, "//main_frame/create_personal_version").open()
        MainActivity.applySwitchRole(activity, false)
    }
}
