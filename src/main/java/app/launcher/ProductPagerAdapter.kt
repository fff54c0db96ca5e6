package app.launcher

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Feeds ViewPager2 one ProductItemFragment per item, hosted by the given fragment's child fragment
 * manager and lifecycle.
 */
class ProductPagerAdapter(
    fragment: Fragment,
    private val productItems: List<ProductItemData>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int {
        return productItems.size
    }

    override fun createFragment(position: Int): Fragment {
        return ProductItemFragment().apply {
            // position runs from 0 to size minus 1.
            item = productItems[position]
        }
    }
}
