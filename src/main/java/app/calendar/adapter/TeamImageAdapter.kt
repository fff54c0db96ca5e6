/*
 * Shows up to five member images taken from avatarUrls. When there are more than four URLs, only
 * the first four appear and the fifth cell shows the calendar_setting_calendar_item_more drawable.
 * Every other cell loads its URL, with ic_avatar_default as its placeholder. Each method defers to
 * PatchProxy.proxy when its result reports isSupported.
 */
package app.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import common.ui.image.ext.loadImage

class TeamImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val avatarUrls = arrayListOf<String>()

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 1009)
        if (result.isSupported) return result.result as Int
        // For example, 7 URLs give 5 cells, and 5 URLs also give 5, so the fifth URL is never
        // shown. 4 URLs give 4 cells, so index 4 is bound only when the list holds more than four.
        return if (avatarUrls.size > 4) 5 else avatarUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as TeamImageViewHolder
        if (PatchProxy.proxy(arrayOf<Any?>(holder, i), this, null, false, 1008).isSupported) return
        if (i == 4) {
            holder.memberImage.loadImage(
                url = "",
                placeholder = R.drawable.calendar_setting_calendar_item_more,
                options = CircleOptions.newBuilder().apply {
                    // Converts 6 density-independent pixels, scaled by getScale(), to pixels
                    // rounded to the nearest whole number. Density 3 and scale 1 give 18 + 0.5,
                    // which truncates to 18.
                    a = (AppConfigDelegate.getApplication().resources.displayMetrics.density * 6 * getScale() + 0.5f).toInt()
                }.a(),
                scaleType = ScaleType.FIT_XY
            )
        } else {
            val url = avatarUrls[i]
            holder.memberImage.loadImage(
                url = url,
                placeholder = R.drawable.ic_avatar_default,
                options = CircleOptions.newBuilder().apply {
                    // Uses the same pixel value as the more cell, so every cell gets identical
                    // options.
                    a = (AppConfigDelegate.getApplication().resources.displayMetrics.density * 6 * getScale() + 0.5f).toInt()
                }.a(),
                scaleType = ScaleType.FIT_XY,
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, null, false, 1010)
        if (result.isSupported) return result.result as TeamImageViewHolder
        return TeamImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_team_img_item, parent, false)
        )
    }

    class TeamImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val memberImage = view.findViewById<AppCompatImageView>(R.id.member_img)
    }
}
