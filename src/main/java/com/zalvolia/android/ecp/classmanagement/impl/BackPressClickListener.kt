/*
 * Sends a click to the host activity's back press; a cleared fragment or detached activity makes
 * the click do nothing.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import java.lang.ref.WeakReference

internal class BackPressClickListener(
    private val weakFragment: WeakReference<ClassManagementDetailFragment>
) : (View) -> Unit {

    override fun invoke(view: View) {
        weakFragment.get()?.activity?.onBackPressed()
    }
}
