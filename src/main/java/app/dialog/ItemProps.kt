package app.dialog

/**
 * Props to render a clickable item.
 */
data class ItemProps(
  val text: String,
  val color: Int? = null,
  val listener: () -> Unit
)
