package app.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener

/**
 * A click on a view of an epoxy row, told with the row's model and view.
 */
interface ClickListener<T : EpoxyModel<*>, V> : OnModelClickListener<T, V>
