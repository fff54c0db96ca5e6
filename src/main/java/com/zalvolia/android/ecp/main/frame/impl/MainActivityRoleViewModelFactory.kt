package com.zalvolia.android.ecp.main.frame.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityRoleViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    /**
     * Same as MainActivityViewModelFactory: the default factory is read on each call.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
