package app.statusbar.adapter

/** Tells which of the view binders registered for one item class shows the item at a position. */
interface ViewTypeProvider {
    fun getViewType(position: Int, data: Any): Int
}
