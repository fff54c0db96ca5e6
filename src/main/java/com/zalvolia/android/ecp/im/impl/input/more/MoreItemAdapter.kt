package com.zalvolia.android.ecp.im.impl.input.more

import android.view.View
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
    override fun onBindViewHolder(holder: ViewBindingAdapter.ViewBindingHolder<InputMoreItemBinding>, position: Int) {
        holder.binding.apply {
            moreItemText.text = IMApi.getFormattedString(items[position].titleRes)
            moreItemImage.setImageResource(items[position].resId)
            moreRedDot.visibility = if (items[position].isShowRedPoint) View.VISIBLE else View.GONE
            rootLayout.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, position))
        }
    }
}
