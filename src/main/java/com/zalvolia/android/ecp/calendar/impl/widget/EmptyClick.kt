/*
 * A shared click listener that accepts any view and does nothing with it.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View

object EmptyClick : (View) -> Unit {
    override fun invoke(view: View) {}
}
