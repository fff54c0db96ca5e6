package com.zalvolia.android.ecp.im.impl.input.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.input.more.MoreItemClickListener
import app.im.input.more.OnMoreItemClickListener
import app.list.diff.ViewBindingAdapter
import com.zalvolia.android.ecp.im.api.IMApi
import app.im.ui.binding.InputMoreItemBinding
import app.im.input.icon.InputIconBean

class MoreItemAdapter :
    ViewBindingAdapter<InputIconBean, InputMoreItemBinding>(InputMoreItemBinding::inflate) {

    var clickListener: OnMoreItemClickListener? = null

    /**
     * Title, icon and red dot are read from the item at this position. A new click listener is
     * created on every bind, and it keeps the position as it was at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewBindingAdapter<InputIconBean, InputMoreItemBinding>.ViewBindingHolder).binding.apply {
            moreItemText.text = IMApi.getFormattedString(getItem(position).titleRes)
            moreItemImage.setImageResource(getItem(position).resId)
            moreRedDot.visibility = if (getItem(position).isShowRedPoint) View.VISIBLE else View.GONE
            root.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, position))
        }
    }
}
