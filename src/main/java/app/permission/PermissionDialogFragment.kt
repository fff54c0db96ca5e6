/*
 * Shows a permission prompt as a platform AlertDialog built from three string resource ids: a
 * message, a positive label and a negative label. The negative and positive buttons get a
 * FragmentClickListenerAlt and a FragmentClickListener bound to this fragment. createContentView
 * returns the container instead of inflating a view. Each overridden lifecycle method first defers
 * to a supported PatchProxy result.
 */
package app.permission

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R

class PermissionDialogFragment : BaseDialogFragment() {

    /**
     * These ids are read only in onCreateDialog, so any change must be made before the dialog is
     * created.
     */
    var messageRes = R.string.classroom_permition_cemera_ask

    var positiveTextRes = R.string.global_confirm

    var negativeTextRes = R.string.global_cancle

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = container

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null,
                false, 854).isSupported
        ) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is no longer attached to an activity.
        activity!!.window.decorView.setOnSystemUiVisibilityChangeListener(HideSystemUiListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = PatchProxy.proxy(arrayOf(savedInstanceState), this, null,
                false, 855)
        if (result.isSupported) {
            return result.result as Dialog
        }
        return AlertDialog.Builder(context)
                    .setMessage(messageRes)
                    .setNegativeButton(negativeTextRes, FragmentClickListenerAlt(this))
                    .setPositiveButton(positiveTextRes, FragmentClickListener(this))
                    .create()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 856).isSupported) {
            return
        }
        super.dismiss()
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
