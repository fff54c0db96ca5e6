package com.zalvolia.android.ecp.view.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Keeps up to size pages' views cached in the pager's list instead of recycling them. */
fun ViewPager2.setPagerCacheSize(size: Int) {
    (getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(size)
}
