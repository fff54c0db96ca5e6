/*
 * Shows a list of reaction keys as 32 dp icons. setReactions builds a fresh adapter over the given
 * list, so a second call replaces both the list and the listener. Two marker keys stand for a
 * blank cell and a more button, and IconLoader draws every other key.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu.reactPanel

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.icon.IconLoader
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi

/**
 * The full reaction panel: every reaction in a grid; a blank cell fills a row and the last cell
 * goes back to the first line.
 */
class ReactionPanel(context: Context) : RecyclerView(context) {

    fun interface OnReactionClickListener {
        fun onReactionClick(reaction: String)
    }

    /**
     * The adapter keeps the reactions list itself and is never notified of changes, so a later
     * change to that list does not update the panel by itself.
     */
    fun setReactions(reactions: List<String>, listener: OnReactionClickListener) {
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = reactions.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Each cell is a 32 dp square, turned into pixels for the screen's density.
                val size = IMApi.dpToPx(parent.context, 32f)
                val icon = ImageView(parent.context)
                icon.layoutParams = ViewGroup.LayoutParams(size, size)
                return object : ViewHolder(icon) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val reaction = reactions[position]
                val icon = holder.itemView as ImageView
                when (reaction) {
                    // A blank cell clears the icon left on a reused view.
                    NOTHING_HOLDER -> icon.setImageDrawable(null)
                    MORE_HOLDER -> icon.setImageResource(R.drawable.ud_icon_more_add_outlined)
                    else -> IconLoader.getInstance().setIcon(icon, reaction)
                }
                // The key is set as the description and passed to the listener on a tap, marker
                // keys included, so the listener must tell the markers apart.
                icon.contentDescription = reaction
                icon.setOnClickListener { listener.onReactionClick(reaction) }
            }
        }
    }

    companion object {
        const val NOTHING_HOLDER = "#android#reaction#show#nothing#holder"
        const val MORE_HOLDER = "#android#reaction#show#more#holder"
    }
}
