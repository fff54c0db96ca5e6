/*
 * Fills list rows for Org entries: each row inflates the member-department layout, and binding
 * shows the org's name beside a fixed organization icon.
 */
package contact.picker.org

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ItemContactsMemberDepartmentBinding
import app.ui.list.ClickableAdapter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.Org

internal class OrgAdapter : ClickableAdapter<Org>() {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
    // Both casts expect the holder built in onCreateViewHolder and an Org item; anything else
    // throws ClassCastException.
    val viewHolder = holder as BindingViewHolder<*>
    val org = item as Org
    // Base-class binding runs before name and icon are set.
    bindItem(viewHolder, org)
    val binding = viewHolder.binding as ItemContactsMemberDepartmentBinding
    binding.name.text = org.orgName
    // Every org gets this icon; nothing in the item chooses it.
    binding.avatar.setImageResource(R.drawable.ic_member_organization)
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return BindingViewHolder(ItemContactsMemberDepartmentBinding.inflate(inflater, parent, false))
  }
}
