/*
 * Shows a list of image URLs as avatars in a RecyclerView, one circular image per entry. Callers
 * fill the public items list, and getItemCount and onBindViewHolder both read it. Each row is
 * inflated from layout_attendee_img_item and wrapped in an AttendeeViewHolder. The holder looks up
 * its image view once, when it is created. Each bind then loads that row's URL into the view, with
 * a default avatar as placeholder.
 */
package app.calendar.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import common.ui.image.ext.loadImage

class AttendeeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here calls notify methods, so a caller that changes this list must notify the
     * adapter itself.
     */
    val items: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_attendee_img_item,  parent, false)
        return AttendeeViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AttendeeViewHolder
        // instances.
        val viewHolder = holder as AttendeeViewHolder
        val item = items[position]
        val builder = CircleOptions.newBuilder()
        // Six density-independent pixels, scaled by getScale and rounded by adding 0.5 before
        // truncating: density 3.0 and scale 1.0 give 18.5, which becomes 18.
        builder.a = (AppConfigDelegate.getContext().resources.displayMetrics.density * 6 * getScale() + 0.5f).toInt()
        val options = builder.a()
        viewHolder.avatarImage.loadImage(url = item, placeholder = R.drawable.ic_avatar_default, options = options, scaleType = ScaleType.FIT_XY)
    }

    class AttendeeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val avatarImage: AppCompatImageView

        init {
            avatarImage = itemView.findViewById(R.id.attendee_img)
        }
    }
}
