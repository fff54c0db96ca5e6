/*
 * Base activity that builds a view binding from the supplied factory in onCreate and sets the
 * binding's root as the content view.
 */
package com.zalvolia.android.ecp.multimedia.impl

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zalvolia.android.ecp.basecomponent.BaseActivity

open class BaseMediaActivity<VB : ViewBinding>(private val bindingFactory: (LayoutInflater) -> VB) : BaseActivity() {

    private var viewBinding : VB? = null

    /**
     * Throws if read before onCreate has set viewBinding.
     */
    val binding : VB get() = viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindingFactory.invoke(this.layoutInflater)
        setContentView(binding.root)
    }
}
