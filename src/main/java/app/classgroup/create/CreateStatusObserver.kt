/*
 * Drives the host activity from group-creation status; every call is skipped while baseActivity is
 * null. Loading starts the loading indicator. Success stops it, schedules CreateSuccessNotifier
 * and finishes the activity. Any other value, null included, stops loading and shows the
 * create-failure toast.
 */
package app.classgroup.create

import androidx.lifecycle.Observer
import app.thread.MainThreadExecutor
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.CreateGroupStatusEnum
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast

internal class CreateStatusObserver(
    private val createDetailFragment: CreateDetailFragment
) : Observer<CreateGroupStatusEnum?> {
    override fun onChanged(it: CreateGroupStatusEnum?) {
        when (it) {
            CreateGroupStatusEnum.Loading -> {
                createDetailFragment.baseActivity?.startLoading()
            }
            CreateGroupStatusEnum.Success -> {
                createDetailFragment.baseActivity?.stopLoading()
                // Posted before finish() and run 1000 ms later on the main thread, by which time
                // the activity is already finishing.
                MainThreadExecutor.postDelayed(CreateSuccessNotifier(createDetailFragment), 1000L)
                createDetailFragment.baseActivity?.finish()
            }
            else -> {
                createDetailFragment.baseActivity?.stopLoading()
                CenterToast.showTopToast(getString(R.string.im_create_group_fail))
            }
        }
    }
}
