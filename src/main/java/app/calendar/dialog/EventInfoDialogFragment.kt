/*
 * Shows a fixed-width dialog with the "title" argument and three buttons. Cancel only closes it,
 * while send and unsend close it and report true or false through OnResultListener. The callback
 * field is assigned by the caller after construction and read only when a button is tapped.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.calendar.databinding.SendDialogBinding
import app.calendar.helper.ResourceUtil
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R

class EventInfoDialogFragment : DialogFragment() {
    /**
     * Created in onCreateView; getBinding throws if read before then.
     */
    var binding: SendDialogBinding? = null
    val getBinding: SendDialogBinding
        get() {
            return binding!!
        }
    var title: String = ""
    var callback: OnResultListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        title = arguments?.getString("title") ?: ""

        binding = SendDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }


    override fun onStart() {
        super.onStart()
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
        getBinding.cancel.setDebouncedClick {
            dismiss()
        }
        getBinding.send.setDebouncedClick {
            // With no callback, send leaves the dialog open and does nothing. With one, the dialog
            // is dismissed first and the result is delivered after.
            callback?.let {
                dismiss()
                it.onResult(true)
            }
        }
        getBinding.unsend.setDebouncedClick {
            callback?.let {
                dismiss()
                it.onResult(false)
            }
        }
    }

    /**
     * result is true for send and false for unsend; cancel reports nothing.
     */
    fun interface OnResultListener {
        fun onResult(result: Boolean)
    }
}
