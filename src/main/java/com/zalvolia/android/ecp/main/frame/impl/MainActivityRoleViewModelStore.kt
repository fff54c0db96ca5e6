/*
 * Hands out the activity's ViewModelStore on each call, so view models kept there share the
 * activity's lifetime.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityRoleViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
