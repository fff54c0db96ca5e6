/*
 * Shows one swatch for each entry of colors, tints each swatch's GradientDrawable background and
 * attaches a ColorClickListener for its position. selectPosition is one-based. Binding marks the
 * swatch at selectPosition - 1 and records it in selectedIndex, which ColorClickListener later
 * reads and updates to move the mark. Each method defers to PatchProxy.proxy when its result
 * reports isSupported.
 */
package app.calendar.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.animation.visible
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import androidx.recyclerview.widget.ListAdapter

class ColorAdapter(
    val colors: List<Int>,
    val recyclerView: RecyclerView,
    val selectPosition: Int,// 选择的color
    val onDismiss: (position: Int) -> Unit,
    val onChoose: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ColorDiffCallback
) {
    var selectedIndex: Int = -1

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 1005)
        if (result.isSupported) return result.result as Int
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ColorViewHolder
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, null, false, 1006).isSupported) return
        val color = colors[position]
        // 修改颜色
        (holder.colorView.background.mutate() as GradientDrawable).setColor(color)
        holder.colorView.setOnClickListener(ColorClickListener(this, position))
        // 设置选中状态
        if (position == selectPosition - 1) {
            // For example, selectPosition 3 marks position 2, while selectPosition 0 matches no
            // position and leaves selectedIndex at -1. Binding only shows the mark; hiding it is
            // left to the click listener.
            holder.selectedImage.visible()
            selectedIndex = position;
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, null, false, 1003)
        if (result.isSupported) return result.result as ColorViewHolder
        return ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.calendar_color_item, parent, false)
        )
    }

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorView = view.findViewById<ImageView>(R.id.image)
        val selectedImage = view.findViewById<ImageView>(R.id.selected_image)
    }
}
