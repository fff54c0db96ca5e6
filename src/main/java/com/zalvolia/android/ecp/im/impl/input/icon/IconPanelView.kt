/*
 * Lays out a fixed row of six input-bar icons as a horizontal ConstraintLayout chain and tracks
 * which one is selected. iconDataList fixes the order: child views are added in the same order, so
 * updateView and the send-button methods find an icon's view with getChildAt at its list index. A
 * tap on an enabled icon goes to the host OnItemSelectedListener, whose callback decides whether
 * onSelect toggles the highlight. At most one icon is selected at a time, recorded in
 * selectPosition.
 */
package com.zalvolia.android.ecp.im.impl.input.icon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.im.input.icon.InputIconBean
import app.im.input.icon.OnItemSelectedListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.ui.toast.CenterToast

class IconPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The send icon must stay last, because createIcons skips tinting it and isSendBtnActive and
     * setSendBtnActive address the last child.
     */
    private val iconDataList = mutableListOf(
        InputIconBean(InputIconId.ICON_INPUT_ID_EMOJI.value, resId = R.drawable.ic_im_input_emoji),
        InputIconBean(InputIconId.ICON_INPUT_ID_AT.value, resId = R.drawable.ic_im_input_at),
        InputIconBean(InputIconId.ICON_INPUT_ID_AUDIO.value, resId = R.drawable.ic_im_input_audio),
        InputIconBean(InputIconId.ICON_INPUT_ID_IMAGE.value, resId = R.drawable.ic_im_input_image),
        InputIconBean(InputIconId.ICON_INPUT_ID_MORE.value, resId = R.drawable.ic_im_input_more),
        InputIconBean(InputIconId.ICON_INPUT_ID_SEND.value, resId = R.drawable.selector_im_input_send)
    )
    /**
     * Icons in this list get the disabled tint, and a tap shows a toast instead of reaching the
     * listener.
     */
    private val unableIconList = listOf(
        InputIconId.ICON_INPUT_ID_IMAGE.value,
        InputIconId.ICON_INPUT_ID_MORE.value
    )
    /**
     * Index of the highlighted icon in iconDataList, or -1 when none is selected.
     */
    private var selectPosition = -1
    private var onIconSelectListener: OnItemSelectedListener? = null

    init {
        removeAllViews()
        val list = createIcons()
        repeat(list.size){ i ->
            val icon = list.get(i)
            (icon.layoutParams as LayoutParams).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                // The first icon heads the chain with spread-inside style, which pins the first
                // and last icons to the parent edges and spaces the rest evenly; each middle icon
                // is linked to both neighbours.
                if (i == 0) {
                    horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE
                    startToStart = LayoutParams.PARENT_ID
                } else {
                    startToEnd = list[i - 1].id
                }
                if (i == list.size - 1) {
                    endToEnd = LayoutParams.PARENT_ID
                } else {
                    endToStart = list[i + 1].id
                }
            }
            addView(icon)
        }
        requestLayout()
    }

    private fun createIcons(): List<ImageView> {
        val list = mutableListOf<ImageView>()
        repeat(iconDataList.size) {position ->
            val icon = LayoutInflater.from(context).inflate(R.layout.item_input_icon, this, false) as ImageView
            icon.id = ViewGroup.generateViewId()
            icon.setImageResource(iconDataList[position].resId)
            icon.setOnClickListener {
                if (unableIconList.contains(iconDataList[position].iconId)) {
                    CenterToast.showTopToast("敬请期待")
                } else {
                    // The listener gets the bean and a callback; the highlight changes only if the
                    // callback reports true, so the host can refuse a selection.
                    onIconSelectListener?.onItemSelected(iconDataList[position]) {
                        if (it) {
                            onSelect(position)
                        }
                    }
                }
            }
            if (unableIconList.contains(iconDataList[position].iconId)) {
                icon.drawable.setTint(ContextCompat.getColor(IMApi.IMApiHelper.getApplication(), R.color.im_input_panel_unable_color))
            } else if (position < iconDataList.size - 1) {
                icon.drawable.setTint(ContextCompat.getColor(IMApi.IMApiHelper.getApplication(), R.color.im_input_panel_normal_color))
            }
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            list.add(icon)
        }
        return list
    }

    private fun onSelect(position: Int) {
        if (position < 0 || position > iconDataList.size - 1) {
            return
        }
        val icon = iconDataList[position]
        // At, image and send never become selected, so the selection state stays unchanged for
        // them.
        if (icon.iconId == InputIconId.ICON_INPUT_ID_AT.value ||
            icon.iconId == InputIconId.ICON_INPUT_ID_IMAGE.value ||
            icon.iconId == InputIconId.ICON_INPUT_ID_SEND.value) {
            return
        }
        // Tapping the selected icon again deselects it, and tapping another icon moves the
        // highlight. Example: with emoji (0) selected, a confirmed tap on audio (2) clears 0 and
        // redraws it, then marks 2 and sets selectPosition to 2.
        if (position == selectPosition) {
            iconDataList[position].isSelect = false
            selectPosition = -1
        } else {
            if (selectPosition >= 0) {
                iconDataList[selectPosition].isSelect = false
                updateView(selectPosition)
            }
            iconDataList[position].isSelect = true
            selectPosition = position
        }
        updateView(position)
    }

    private fun updateView(position: Int) {
        if (position < 0 || position > iconDataList.size - 1) {
            return
        }

        // The more icon shows selection by swapping to a close image; the other icons show it by
        // switching between the selected and normal tints.
        if (iconDataList[position].iconId == InputIconId.ICON_INPUT_ID_MORE.value) {
            val more = getChildAt(position) as ImageView
            more.setImageResource(if (iconDataList[position].isSelect) R.drawable.ic_im_input_more_close else R.drawable.ic_im_input_more)
        } else {
            val icon = getChildAt(position) as ImageView
            val tintId = if (iconDataList[position].isSelect) {
                R.color.im_input_panel_selected_color
            } else {
                R.color.im_input_panel_normal_color
            }
            icon.drawable.setTint(
                ContextCompat.getColor(IMApi.IMApiHelper.getApplication(), tintId)
            )
        }

    }

    fun setOnOnIconSelectListener(onIconSelectListener: OnItemSelectedListener?) {
        this.onIconSelectListener = onIconSelectListener
    }

    fun isSendBtnActive(): Boolean {
        return getChildAt(iconDataList.size - 1).isActivated
    }

    fun setSendBtnActive(isActivated: Boolean) {
        getChildAt(iconDataList.size - 1).isActivated = isActivated
    }

    /**
     * Because onSelect toggles an index that is already selected, this clears the current
     * selection and restores that icon's normal look; with nothing selected it does nothing.
     */
    fun refreshView() {
        if (selectPosition >= 0 && selectPosition <= iconDataList.size - 1) {
            onSelect(selectPosition)
        }
    }
}
