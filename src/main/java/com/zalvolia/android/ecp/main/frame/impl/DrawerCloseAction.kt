/*
 * Closes the main activity's drawer toward its start edge whenever invoked as a no-argument
 * callback.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.core.view.GravityCompat

/**
 * 关闭抽屉操作
 */
class DrawerCloseAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.activityMainBinding.drawer.closeDrawer(GravityCompat.START)
    }
}
