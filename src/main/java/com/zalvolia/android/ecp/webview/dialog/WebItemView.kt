/*
 * A grid cell that inflates web_item_view into itself and fills its icon and label from a
 * WebItemData. setItemData only touches fields that are non-null, so a null icon or text leaves
 * whatever the view already shows.
 */
package com.zalvolia.android.ecp.webview.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.webview.api.WebItemData

class WebItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing this as the root attaches the layout's children to this view, which lets the
        // findViewById calls below find itemIcon and itemName.
        LayoutInflater.from(context).inflate(R.layout.web_item_view, this)
    }

    fun setItemData(itemData: WebItemData) {
        if (PatchProxy.proxy(arrayOf(itemData), this, changeQuickRedirect, false, 16695).isSupported) {
            return
        }
        itemData.iconRes?.let {
            findViewById<ImageView>(R.id.itemIcon).setImageResource(it)
        }
        itemData.textString?.let {
            findViewById<TextView>(R.id.itemName).text = it
        }
        // This runs after textString, so when both are set, the string resource is the label that
        // shows.
        itemData.textRes?.let {
            findViewById<TextView>(R.id.itemName).setText(it)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
