package com.zalvolia.android.ecp.launcher

import android.view.View
import app.launcher.ProductPageFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Passes clicks on to the fragment's click listener, if one is set.
 */
class ProductPagerClickForwarder(private val owner: ProductPageFragment) : Function1<View, Unit> {
  /**
   * Hotfix hook shared by every instance; while it is null the click always goes through.
   */
  companion object{@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null}
  /**
   * If no click listener is set on the fragment, the click is dropped.
   */
  override fun invoke(view: View) {if(!(PatchProxy.proxy(arrayOf(view),this,changeQuickRedirect,false,11512).isSupported)){owner.clickListener?.invoke(view)}}}
