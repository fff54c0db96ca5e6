/*
 * Handles the outcome of a message-remind change for ChatSettingsActivity: it logs the outcome
 * and, on failure, flips cbRemind back. Inverting the current state assumes the switch already
 * shows the new value the user chose.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindSwitchCallback(private val activity: ChatSettingsActivity) : (Boolean) -> Unit {
    companion object {
        /**
         * Passed to PatchProxy on every invoke and stays null until assigned.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(success: Boolean) {
        // The Boolean is handed to PatchProxy as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>(if (success) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                10838).isSupported
        ) {
            return
        }
        LogDelegator.d("ChatSettingsActivity", "remind: $success")
        // Revert the switch when the change did not go through
        if (!success) {
            // Inverts the current state instead of setting a fixed value, so a switch the user
            // just turned on goes back off when the change fails.
            ChatSettingsActivity.requireBinding(activity).cbRemind.isChecked =
                !ChatSettingsActivity.requireBinding(activity).cbRemind.isChecked
        }
    }
}
