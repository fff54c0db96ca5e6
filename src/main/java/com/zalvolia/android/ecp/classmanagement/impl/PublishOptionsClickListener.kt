/*
 * On click, shows a bottom action sheet with two items: one publishes a notice for the current
 * class, and the other only shows a coming-soon toast. Both item listeners run later, when an item
 * is tapped. They reach the fragment through a weak reference and stop if it is gone or no longer
 * attached to an activity.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import com.zalvolia.android.ecp.ui.extension.getString
import app.dialog.ItemProps
import com.airbnb.mvrx.withState
import java.lang.ref.WeakReference

internal class PublishOptionsClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The item listeners live on inside the dialog after this call returns, so they hold the
        // fragment weakly instead of capturing it directly.
        val weakFragment = WeakReference(fragment)
        BottomActionDialogFragment.newInstance(
            arrayListOf(
                ItemProps(
                    text = getString(R.string.ecp_class_management_impl_message),
                    listener = {
                        weakFragment.get()?.let { f ->
                            val mc = withState(f.classManagementDetailViewModel) {
                                // classInfo is read when the item is tapped, not when the sheet
                                // opens, so it reflects the state at tap time.
                                it.classInfo
                            }
                            // activity is null once the fragment is detached, and then nothing
                            // opens.
                            f.activity?.let {
                                // Without a class there is no notice to publish.
                                IClassManagementApi.openPublishNotice(it, mc ?: return@let)
                            }
                        }
                    }
                ),
                ItemProps(
                    text = getString(R.string.ecp_class_management_impl_survey),
                    listener = {
                        weakFragment.get()?.let { f ->
                            f.activity?.let {
                                // The survey item does nothing beyond this toast.
                                IClassManagementApi.showComingSoonToast(it)
                            }
                        }
                    }
                )
            )
        ).show(fragment.childFragmentManager, "BottomActionDialogFragment")
    }
}
