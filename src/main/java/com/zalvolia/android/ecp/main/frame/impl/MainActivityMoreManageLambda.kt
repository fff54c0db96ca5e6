/*
 * Swaps the more-manage dialog for a new navigation bar editor, storing the editor in the activity
 * so the next call dismisses it first.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.main.frame.impl.ui.MoreManageDialogFragment
import com.zalvolia.android.ecp.main.frame.impl.ui.navedit.NavigationBarEditDialogFragment

@Suppress("ClassName")
class MainActivityMoreManageLambda(
    private val fragment: MoreManageDialogFragment,
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissAllowingStateLoss()
        // close the dialog shown before and open the navigation bar editor
        activity.navigationBarEditDialog?.dismissAllowingStateLoss()
        activity.navigationBarEditDialog = NavigationBarEditDialogFragment().apply {
            // Inside apply, this is the new dialog, so the label reaches the outer activity's
            // fragment manager.
            show(this@MainActivityMoreManageLambda.activity.supportFragmentManager, "")
        }
    }

}
