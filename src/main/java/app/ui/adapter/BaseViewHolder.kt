/*
 * Keeps the view Epoxy binds so subclasses can reach it; reading it before bindView throws.
 */
package app.ui.adapter

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

abstract class BaseViewHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
