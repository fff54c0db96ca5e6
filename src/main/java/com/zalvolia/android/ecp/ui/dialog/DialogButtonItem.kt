/*
 * A ConstraintLayout that inflates the dialog_button_item layout into itself when constructed.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R

class DialogButtonItem : ConstraintLayout {
    /**
     * Delegates with null attrs, so both constructors inflate the same layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.dialog_button_item, this)
    }
}
