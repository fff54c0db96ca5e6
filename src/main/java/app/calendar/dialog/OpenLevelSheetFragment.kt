/*
 * Shows a bottom sheet listing two visibility levels as ChooseTextItemView rows built in code,
 * with single choice. Tapping a row clears every row and then marks the tapped one, and the first
 * row starts selected. The choice lives only in the rows' state and is not passed on here; the
 * back image just dismisses the sheet.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.databinding.OpenLevelDialogBinding
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.calendar.impl.widget.ChooseTextItemView
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment

class OpenLevelSheetFragment : RoundTopBottomSheetDialogFragment() {
    var binding: OpenLevelDialogBinding? = null
    val getBinding: OpenLevelDialogBinding
        get() {
            return binding!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenLevelDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order sets each row's index; index 0 is the default selection.
        val levelList = arrayListOf(
            "对家长隐藏",
            "对家长公开",
        )
        val levelView = arrayListOf<ChooseTextItemView>()
        for (level in levelList.indices) {
            val levelItemView = ChooseTextItemView(requireContext())
            levelView.add(levelItemView)
            levelItemView.setText(levelList[level])
            // Each click captures its own index; tapping row 1 calls refresh(false) on rows 0 and
            // 1, then refresh(true) on row 1.
            levelItemView.setDebouncedClick {
                for (i in levelView) {
                    i.refresh(false)
                }
                levelView[level].refresh(true)
            }
            getBinding.levelLayout.addView(levelItemView)
        }
        // Needs levelList to be non-empty, or this index throws.
        levelView[0].refresh(true)
        getBinding.levelBackImage.setDebouncedClick {
            dismiss()
        }
    }
}
