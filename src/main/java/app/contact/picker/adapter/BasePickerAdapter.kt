/*
 * Binds one picker row layout for any Selectable item type. Subclasses supply only the title text,
 * and the item's selection flags drive the row's check box and its next-level button.
 */
package app.contact.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomePickChildBinding
import app.contact.list.item.ClickableAdapter
import contact.picker.click.Selectable

abstract class BasePickerAdapter<T: Selectable> : ClickableAdapter<T, ContactsHomePickChildBinding>() {

  @JvmField
  var onItemSelected: ((T) -> Unit)? = null

  override fun onBindViewHolder(
    holder: BindingViewHolder<ContactsHomePickChildBinding>,
    item: T
  ) {
    // The shared bindItem step runs first, so the assignments below take effect after it.
    bindItem(holder, item)
    holder.binding.title.text = getTitle(item)
    holder.binding.checkBox.isSelected = item.isSelected
    holder.binding.checkBox.isActivated = item.cancelable
    // A selected item cannot open its next level, because the button is disabled exactly while
    // isSelected is true.
    holder.binding.nextLevel.isEnabled = !item.isSelected
    holder.binding.nextLevel.setOnClickListener(ItemSelectClickListener(this@BasePickerAdapter, item))
  }

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BindingViewHolder<ContactsHomePickChildBinding> {
    val binding = ContactsHomePickChildBinding.inflate(inflater, parent, false)
    return BindingViewHolder(binding)
  }

  abstract fun getTitle(item: T): String
}
