/*
 * Binds MembersSourceItem entries into the institution member row layout: title, avatar, an
 * optional subtitle and a drill-down marker. Click handling comes from ClickableAdapter. bindItem
 * runs first, and the views are filled after it.
 */
package contact.ui.state.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.InstitutionMemberItemBinding
import app.ui.list.ClickableAdapter
import contact.ui.state.source.MembersSourceItem

class MemberListAdapter : ClickableAdapter<MembersSourceItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val binding = InstitutionMemberItemBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<InstitutionMemberItemBinding>
        val source = item as MembersSourceItem

        // This runs before the fields below are set, so anything it writes to the same views is
        // overwritten here.
        bindItem(viewHolder, source)

        viewHolder.binding.apply {
            title.text = source.title
            // The item's count feeds the avatar placeholder, and its description is passed as the
            // image URI.
            avatar.setPlaceholderImage(source.count)
            avatar.setImageURI(source.description)
            // A blank subtitle, whether empty or whitespace only, hides the line so no empty gap
            // shows under the title.
            subtitle.isVisible = !source.subtitle.isBlank()
            subtitle.text = source.subtitle

            // The drill-down marker shows only when the item can build a loader.
            // createMembersLoader is invoked on each bind just to test for null.
            nextLevel.isVisible = source.createMembersLoader() != null
        }
    }
}
