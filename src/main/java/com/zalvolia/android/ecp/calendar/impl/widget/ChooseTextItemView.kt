/*
 * A single selectable text row that inflates the remind-time item layout into itself. setText
 * fills the label and resets it to the plain color. refresh switches the label color and shows or
 * hides the check image for the selected and unselected states.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import calendar.util.CalendarUtils
import app.animation.setGone
import app.animation.setVisible
import app.calendar.databinding.RemindTimeItemBinding

class ChooseTextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    private val binding = RemindTimeItemBinding.inflate(LayoutInflater.from(context), this, true)
    fun refresh(isSelected: Boolean) {
        if (isSelected) {
            binding.itemText.setTextColor(CalendarUtils.getColor2(R.color.reminder_selected))
            binding.itemImage.setVisible()
        } else {
            binding.itemText.setTextColor(CalendarUtils.getColor2(R.color.text_1))
            // GONE removes the image from the layout, so an unselected row takes no space for it.
            binding.itemImage.setGone()

        }
    }

    /**
     * This resets only the color and leaves the image as it is, so call refresh after it to
     * restore a selected look.
     */
    fun setText(text: String) {
        binding.itemText.text = text
        binding.itemText.setTextColor(CalendarUtils.getColor2(R.color.text_1))
    }

}
