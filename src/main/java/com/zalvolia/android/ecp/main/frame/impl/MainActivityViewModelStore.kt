/*
 * Supplies the given activity's ViewModelStore on demand as a no-argument function.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
