/*
 * A navigation bar item showing an icon, a name and a badge count, filled from a
 * NavigationBarModel by refresh or by its individual setters.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zalvolia.android.ecp.R
import app.navigation.model.NavigationBarModel
import app.ui.binding2.BadgeItemBinding

class NavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_view, this)
        BadgeItemBinding.bind(this)
    }

    fun setIcon(value: Int) {
        viewBinding.icon.setImageResource(value)
    }

    fun setName(value: String?) {
        viewBinding.name.text = value
    }

    fun setName(value: Int) {
        viewBinding.name.setText(value)
    }

    fun setBadgeCount(value: Int) {
        viewBinding.badgeView.isVisible = value > 0
        // The badge is hidden at zero or below, and counts of 1000 or more are capped, so 1500
        // shows as 999.
        viewBinding.badgeView.text = if (value < 1000) "$value" else "999"
    }

    fun refresh(model: NavigationBarModel) {
        setName(model.name)
        setIcon(model.iconDrawableRes)
    }
}
