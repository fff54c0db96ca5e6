/*
 * Feeds a RecyclerView from a list of NavItem and picks one of three row layouts from each item's
 * viewType: 0 gives an icon-and-name row, 1 a title row, and any other value an empty spacer row.
 * onCreateViewHolder chooses the holder class for a type, and onBindViewHolder fills it by casting
 * the item at that position to the class that holder expects. The items list is public and is also
 * read by TitleItemDecoration to work out row spacing.
 */
package app.main.frame.tabs.navedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.model.ModelNavItem
import app.navigation.model.NavItem
import app.navigation.model.TitledNavItem
import app.ui.binding2.NavigationEditMoreEmptyItemBinding
import app.ui.binding2.NavigationEditNavItemBinding
import app.ui.binding2.NavigationEditTitleItemBinding

class RoleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, and the default setter calls no notify method, so a new list shows only after
     * the RecyclerView is told to refresh.
     */
    var items: List<NavItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item supplies its own type, so it must match its class: an item with viewType 0 that
        // is not a ModelNavItem makes the cast in onBindViewHolder fail.
        return this.items.get(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses;
        // SpaceViewHolder matches neither branch below and is left unbound.
        val item = holder as RoleListAdapter.BaseViewHolder
        if (item is RoleListAdapter.IconViewHolder) {
            val nav = this.items.get(position) as ModelNavItem
            // The icon is applied as the view's background, not as its image content.
            item.icon.setBackgroundResource(nav.additionalIconRes)
            item.label.setText(nav.name)
        } else if (item is RoleListAdapter.TitleViewHolder) {
            val nav = this.items.get(position) as TitledNavItem
            item.label.setText(nav.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A type of 2, or any value besides 0 and 1, falls through to the spacer layout.
        val holder: RoleListAdapter.BaseViewHolder = when (viewType) {
            0 -> IconViewHolder(
                NavigationEditNavItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
            1 -> TitleViewHolder(
                NavigationEditTitleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
            else -> SpaceViewHolder(
                NavigationEditMoreEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
        }

        return holder
    }

    /**
     * A common base so onBindViewHolder can cast every holder to one type before checking the
     * concrete class.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SpaceViewHolder(binder: NavigationEditMoreEmptyItemBinding) :
        RoleListAdapter.BaseViewHolder(binder.getRoot())

    inner class TitleViewHolder(binder: NavigationEditTitleItemBinding) :
        RoleListAdapter.BaseViewHolder(binder.getRoot()) {
        val label: TextView = binder.textView
    }

    inner class IconViewHolder(binder: NavigationEditNavItemBinding) :
        RoleListAdapter.BaseViewHolder(binder.getRoot()) {
        val icon: ImageView = binder.icon
        val label: TextView = binder.name
    }
}
