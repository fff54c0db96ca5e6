/*
 * Shows a fixed-width notice with the "title" argument and a single confirm button that only
 * closes it; nothing is reported back to the caller.
 */
package app.calendar.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.calendar.databinding.NoticeDialogBinding
import app.calendar.helper.ResourceUtil
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R

class NoticeDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; reading getBinding earlier throws.
     */
    var binding: NoticeDialogBinding? = null
    val getBinding: NoticeDialogBinding
        get() {
            return binding!!
        }
    var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments or a "title" key, the text is empty.
        title = arguments?.getString("title") ?: ""
        // Logs the received title at debug level each time the view is created.
        Log.d("NoticeDialogFragment", "title: $title")

        binding = NoticeDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart, when the dialog window exists; 300 dp is converted to pixels
        // for the width.
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ResourceUtil.dpToPx(300f)
            }
            setBackgroundDrawableResource(R.drawable.dialog_corner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.confirm.setDebouncedClick {
            dismiss()
        }
        getBinding.title.text = title
    }
}
