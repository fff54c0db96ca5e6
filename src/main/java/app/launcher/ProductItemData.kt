/*
 * Text and drawable resource for one page of the product pager.
 */
package app.launcher

import androidx.annotation.DrawableRes

data class ProductItemData(
    val mainTitle: String,
    val secondTitle: String,
    @DrawableRes val productImgResId: Int
)
