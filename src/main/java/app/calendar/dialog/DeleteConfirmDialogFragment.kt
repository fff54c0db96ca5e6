/*
 * Shows a fixed-width confirmation dialog whose message comes from the "title" argument; the
 * boolean "isQuit" argument turns on a bold quit heading. Arguments are read in onCreateView, and
 * the window is sized in onStart. onViewCreated fills the views and wires cancel to dismiss and
 * confirm to the callback field, which the caller sets after construction.
 */
package app.calendar.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.calendar.databinding.DeleteDialogBinding
import app.calendar.helper.ResourceUtil
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R

class DeleteConfirmDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; getBinding throws if read before that.
     */
    var binding: DeleteDialogBinding? = null
    val getBinding: DeleteDialogBinding
        get() {
            return binding!!
        }
    var title = ""
    var quitMode = false
    /**
     * Not kept in the arguments, so a fragment recreated by the system has a null callback and
     * confirm does nothing.
     */
    var callback: OnConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        title = arguments?.getString("title") ?: ""
        // Missing arguments give an empty title and quitMode false.
        quitMode = arguments?.getBoolean("isQuit") ?: false

        binding = DeleteDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists; the width is 300 dp converted to pixels,
        // and the corner drawable replaces the default background.
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ResourceUtil.dpToPx(300f)
            }
            setBackgroundDrawableResource(R.drawable.dialog_corner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.title.text = title

        if (quitMode) {
            getBinding.quitTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            getBinding.quitTitle.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden heading takes no space.
            getBinding.quitTitle.visibility = View.GONE
        }

        getBinding.cancel.setDebouncedClick {
            dismiss()
        }
        getBinding.confirm.setDebouncedClick {
            // Confirm does not dismiss this dialog itself; the callback decides, and with no
            // callback the tap does nothing.
            callback?.onConfirm()
        }
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
