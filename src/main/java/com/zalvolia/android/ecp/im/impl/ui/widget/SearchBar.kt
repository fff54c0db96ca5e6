/*
 * A search bar whose input field drives the state of its other views. Focus marks the box and icon
 * selected, shows the cancel button and shows a top toast from a string resource. Typed text shows
 * the clear icon only while it is non-empty. Cancel empties the text, drops focus and hides the
 * keyboard, and the listeners then reset the bar. The clear icon only empties the text. Each
 * listener first asks the proxy and skips its body when the proxy reports the call as handled.
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import app.im.ui.binding.SearchBarBinding
import app.statusbar.KeyboardUtils
import com.zalvolia.android.ecp.ui.toast.CenterToast

class SearchBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
  /**
   * attachToParent is true, so the inflated views become children of this bar.
   */
  private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    binding.etSearch.setOnFocusChangeListener { view, value ->
      if (PatchProxy.proxy(arrayOf<Any?>(this, view, if (value) 1.toByte() else 0.toByte()), null, changeQuickRedirect, true, 11065).isSupported) {
        return@setOnFocusChangeListener
      }
      // The selected state of the box and the search icon mirrors focus.
      binding.clSearchEdit.isSelected = value
      binding.ivSearch.isSelected = value
      binding.tvSearchCancel.visibility = if (value) {
        View.VISIBLE
      } else {
        View.GONE
      }
      // The toast appears on every focus gain, not only the first.
      if (value) {
        // 获得焦点时提示功能开发中
        CenterToast.showTopResToast(R.string.im_feature_developing)
      }
    }
    binding.etSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        // afterTextChanged also fires when code clears the text, so both clear actions hide the
        // icon through this path.
        if (PatchProxy.proxy(arrayOf(s), this, null, false, 11064).isSupported) {
          return
        }
        // 控制cleanIcon 展示
        binding.ivClean.visibility = if (s != null && s.isNotEmpty()) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
    })
    binding.tvSearchCancel.setOnClickListener {
      if (PatchProxy.proxy(arrayOf<Any?>(this, context, it), null, changeQuickRedirect, true, 11066).isSupported) {
        return@setOnClickListener
      }
      // Clearing the text first hides the clear icon through the watcher. clearFocus then runs the
      // focus listener with false, which hides this button and deselects the box.
      binding.etSearch.text.clear()
      binding.etSearch.clearFocus()
      KeyboardUtils.hideKeyboard(context)
    }
    binding.ivClean.setOnClickListener {
      if (PatchProxy.proxy(arrayOf<Any?>(this, it), null, changeQuickRedirect, true, 11067).isSupported) {
        return@setOnClickListener
      }
      // Focus is kept, so the cancel button stays visible.
      binding.etSearch.text.clear()
    }
  }

  companion object {
    /**
     * Static slot passed to the focus and click listeners' proxy checks; it starts null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?=null;  }
}
