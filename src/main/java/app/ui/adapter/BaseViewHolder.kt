package app.ui.adapter

import android.view.View

abstract class BaseViewHolder : g.a.a.o_2() {
    lateinit var itemView: View

    /**
     * Subclasses must not read itemView before this runs or it throws.
     */
    override fun a(itemView: View) {
        this.itemView = itemView
    }
}
