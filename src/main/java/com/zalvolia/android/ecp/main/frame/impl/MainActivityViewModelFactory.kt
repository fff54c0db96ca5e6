/*
 * Supplies the activity's default ViewModel factory as a provider; the property is read at invoke
 * time, not at construction.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
