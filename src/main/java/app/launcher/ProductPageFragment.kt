/*
 * Builds the product intro pager. When its view is created, it makes four fixed items from string
 * and drawable resources and gives them to a ProductPagerAdapter on the view pager. It then binds
 * the page indicator to that pager and routes skip taps to a ProductPagerClickForwarder. Because
 * this fragment is the adapter's host, the page fragments live in its child fragment manager.
 */
package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.setDebouncedClick
import app.ui.base.BaseContentFragment
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.launcher.ProductPagerClickForwarder
import app.launcher.layout.ProductPageLayoutBinding
import com.zalvolia.android.ecp.ui.extension.getString as getResString

class ProductPageFragment : BaseContentFragment() {
    private lateinit var viewBinding: ProductPageLayoutBinding
    /**
     * Kept as a field so the indicator's observer is registered on the same adapter instance that
     * the pager uses.
     */
    private var pagerAdapter: ProductPagerAdapter? = null

    var clickListener: ((view: View) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ProductPageLayoutBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        val productItems = createProductItems()

        // The adapter must be set on the pager before the indicator is bound to it on the next
        // lines.
        pagerAdapter = ProductPagerAdapter(
            fragment = this@ProductPageFragment,
            productItems = productItems
        ).also { viewBinding.vpProductPage.adapter = it }

        viewBinding.ciIndicator.setViewPager(viewBinding.vpProductPage)
        // Registering the observer lets the indicator hear about changes to the adapter's item
        // set.
        pagerAdapter?.registerAdapterDataObserver(viewBinding.ciIndicator.adapterDataObserver)

        // The forwarder receives this fragment rather than the tapped view.
        viewBinding.tvProductSkip.setDebouncedClick(onClick = ProductPagerClickForwarder(this))
    }

    /**
     * The order of insertion is the page order, so title_1 is page 0 and title_4 is page 3.
     */
    private fun createProductItems(): List<ProductItemData> {
        val productItemList = ArrayList<ProductItemData>()
        productItemList.add(
            ProductItemData(
                getResString(R.string.launcher_product_title_1),
                getResString(R.string.launcher_product_desc_1),
                R.drawable.ic_product_image_1
            )
        )
        productItemList.add(
            ProductItemData(
                getResString(R.string.launcher_product_title_2),
                getResString(R.string.launcher_product_desc_2),
                R.drawable.ic_product_image_2
            )
        )
        productItemList.add(
            ProductItemData(
                getResString(R.string.launcher_product_title_3),
                getResString(R.string.launcher_product_desc_3),
                R.drawable.ic_product_image_3
            )
        )
        productItemList.add(
            ProductItemData(
                getResString(R.string.launcher_product_title_4),
                getResString(R.string.launcher_product_desc_4),
                R.drawable.ic_product_image_4
            )
        )
        return productItemList
    }
}
