/*
 * Copies each observed ConfirmButtonStatusEnum onto the enabled state of the confirm button in the
 * given CreateDetailFragment's binding.
 */
package app.classgroup.create

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.ConfirmButtonStatusEnum

internal class ConfirmButtonObserver(
    private val createDetailFragment: CreateDetailFragment
) : Observer<ConfirmButtonStatusEnum?> {
    override fun onChanged(it: ConfirmButtonStatusEnum?) {
        createDetailFragment.viewBinding.apply {
            // Only Enable enables confirm. Every other status, null included, disables it.
            when (it) {
                ConfirmButtonStatusEnum.Enable -> {
                    confirm.isEnabled = true
                }
                else -> {
                    confirm.isEnabled = false
                }
            }
        }
    }
}
