package app.list.diff

import androidx.recyclerview.widget.RecyclerView
import ui.adapter.InflatingAdapter

/**
 * Takes any item and any holder, so a subclass casts both to the row it binds.
 */
abstract class BaseDiffAdapter : InflatingAdapter<Any, RecyclerView.ViewHolder>()
