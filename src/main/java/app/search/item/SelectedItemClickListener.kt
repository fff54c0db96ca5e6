/*
 * Forwards a tap to the adapter's onItemClick with the captured item, and does nothing when
 * onItemClick is unset.
 */
package app.search.item

import android.view.View
import contact.picker.click.PickerItem

class SelectedItemClickListener(private val owner: SearchResultAdapter, private val item: PickerItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onItemClick?.invoke(item)
    }
}
