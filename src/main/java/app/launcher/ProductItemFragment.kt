/*
 * Shows one product page, filled from item when its view is created.
 */
package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseContentFragment
import app.launcher.layout.ProductItemBinding

class ProductItemFragment : BaseContentFragment() {
    private lateinit var viewBinding: ProductItemBinding
    /**
     * Set this before onCreateView runs. When it is null, both titles show empty text and the
     * image keeps whatever the layout sets.
     */
    var item: ProductItemData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ProductItemBinding.inflate(inflater, container, false)
        init()
        return viewBinding.root
    }

    private fun init() {
        viewBinding.tvProductTitle.text = item?.mainTitle ?: ""
        viewBinding.tvProductDesc.text = item?.secondTitle ?: ""

        item?.let {
            viewBinding.ivProductImage.setImageResource(it.productImgResId)
        }
    }
}
