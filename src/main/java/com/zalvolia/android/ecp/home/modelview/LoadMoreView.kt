/*
 * Footer control for a collapsible list: it inflates load_more_view and binds it. It implements
 * Collapsible by switching its one button between an expand-all label with a down arrow in fold
 * and a collapse-all label with an up arrow in expend.
 */
package com.zalvolia.android.ecp.home.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.collapse.Collapsible
import com.zalvolia.android.ecp.R
import home.commonlyapps.footer.CommonlyAppsFooterBinding

class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), Collapsible {

    /**
     * Bound in init right after inflation, so fold and expend work as soon as the view is
     * constructed.
     */
    private var viewBinding: CommonlyAppsFooterBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.load_more_view, this)
        viewBinding = CommonlyAppsFooterBinding.bind(this)
    }

    /**
     * The arrow drawables are loaded through Resources.getDrawable without a theme.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun fold() {
        viewBinding.loadMoreButton.setText("展开全部")
        viewBinding.loadMoreButton.setIcon(context.resources.getDrawable(R.drawable.down_arrow))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun expend() {
        viewBinding.loadMoreButton.setText("收起全部")
        viewBinding.loadMoreButton.setIcon(context.resources.getDrawable(R.drawable.up_arrow))
    }
}
