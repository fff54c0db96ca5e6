/*
 * Base for dialog fragments whose subclasses only build the content view; it discards saved state,
 * makes the dialog window background transparent, and stops the dialog from being cancelled by the
 * back key or by outside touches, handing key events to FragmentBackKeyListener.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytedance.hotfix.PatchProxy

//底层不保存Activity状态的弹窗
abstract class BaseDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState),this,null,false,14826).isSupported) return
        //不保存状态
        savedInstanceState?.clear()


        // The bundle was emptied above, before this call, so the superclass finds no saved dialog
        // state to restore after recreation.
        super.onActivityCreated(savedInstanceState)

        // Throws if no activity is attached at this point.
        val activity: Activity = activity!!
        val decorView: View = activity.window.decorView
        decorView.setOnSystemUiVisibilityChangeListener(SafeDialogSystemUiListener)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(inflater,container,savedInstanceState),
            this, null, false, 14827
        )
        if (proxy.isSupported) return proxy.result as View
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Runs before createContentView, so every subclass dialog gets the same non-cancelable
        // setup no matter what view it builds.
        setupCancelBehavior()
        return createContentView(inflater, container, savedInstanceState)
    }

    // 返回键 点击空白
    private fun setupCancelBehavior() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,null,false,14828).isSupported) return
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(FragmentBackKeyListener())
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any>(dialog),this,null,false,14825).isSupported) return
        super.onDismiss(dialog)

    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
}
