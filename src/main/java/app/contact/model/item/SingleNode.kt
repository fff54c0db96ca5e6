package app.contact.model.item

import androidx.annotation.DrawableRes

/**
 * Plain value holder; drawableRes must be a drawable resource id.
 */
data class SingleNode(
    val type: Int,
    val title: String,
    @DrawableRes val drawableRes: Int
)
