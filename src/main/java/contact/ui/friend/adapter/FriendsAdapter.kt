/*
 * Shows friends as rows of name and avatar, grouped under letter headers. The section-header side
 * asks getHeaderId for each row; rows that share an id share one header. That header is built by
 * onCreateHeaderViewHolder and filled by onBindHeaderViewHolder from the row's letter. Grouping
 * reads well only when friends is ordered so equal letters sit together. Each method returns the
 * proxy's result instead of running its body when isSupported.
 */
package contact.ui.friend.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.android.base.ui.recycler.SectionHeaderAdapter
import app.support.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.FriendInfo
import com.zalvolia.android.ecp.ui.image.AvatarImageView
import java.util.Locale

class FriendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Rows are read from this list by position. Nothing here notifies RecyclerView when the list
     * is replaced or edited, so the caller must.
     */
    var friends: MutableList<FriendInfo> = ArrayList()
    var clickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6576)
        if (result.isSupported) return result.result as Int

        return friends.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FriendViewHolder
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, null, false, 6577).isSupported) return

        with(holder) {
            // Each bind installs a new FriendCardClickListener holding this adapter and the item.
            // A recycled row therefore never keeps an earlier friend's listener.
            val item = friends[position]
            nameView.text = item.name
            avatarView.loadAvatarFromUrl(item.avatarURL)
            itemView.setOnClickListener(FriendCardClickListener(this@FriendsAdapter, item))
        }
    }

    /**
     * viewType is ignored, so every row gets a FriendViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, null, false, 6580)
        if (result.isSupported) return result.result as FriendViewHolder

        val itemView = AppUtils.inflateLayout(parent, R.layout.contact_item_friend, parent, false)
        return FriendViewHolder(itemView)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, null, false, 6578)
        if (result.isSupported) return result.result as RecyclerView.ViewHolder

        // parent!! throws if the header parent is null.
        val sectionHeader = AppUtils.inflateLayout(parent!!, R.layout.contact_item_friend_header, parent, false)
        return HeaderViewHolder(sectionHeader)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewHolder, position), this, null, false, 6581).isSupported) return

        val sectionView = viewHolder.itemView as? TextView
        val char = friends[position].nameFirstPinyin
        // With a null or blank letter the text is left unchanged, so a recycled header may keep an
        // earlier letter.
        if (!char.isNullOrBlank()) {
            // This uses the same default-locale uppercasing as getHeaderId, so the header text
            // matches the letter that grouped the rows.
            sectionView?.text = char.first().uppercase(Locale.getDefault())
        }
    }

    override fun getHeaderId(position: Int): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 6579)
        if (result.isSupported) return result.result as Long

        val char = friends[position].nameFirstPinyin
        // Rows whose first letters match share a header. For example, "b" gives id 66. Case is
        // ignored, so "b" and "B" share one id and one header showing "B". An empty letter
        // throws here.
        return char.first().uppercase(Locale.getDefault()).first().code.toLong()
    }

    interface ItemClickListener

    class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once here, at creation, instead of on every bind.
         */
        val nameView: TextView = itemView.findViewById(R.id.name)
        val avatarView: AvatarImageView = itemView.findViewById(R.id.avatar)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
