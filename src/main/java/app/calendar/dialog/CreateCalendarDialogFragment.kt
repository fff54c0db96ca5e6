/*
 * A full-height bottom-sheet dialog with a search field above a ViewPager2 that holds one
 * CalendarSearchFragment page per entry in tabs. onCreateView inflates the binding. onViewCreated
 * wires the pager, the tab titles and the text, key and touch listeners to the field and the root
 * view. onStart stretches the sheet and, once layout is done, pins it expanded. Each new page
 * starts from the field's text at the moment it is created. After that, SearchTextWatcher pushes
 * every edit to the page currently shown.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.calendar.databinding.CreateCalendarDialogBinding
import app.statusbar.KeyboardUtils
import app.animation.setDebouncedClick
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment
import com.zalvolia.android.ecp.model.SearchType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CreateCalendarDialogFragment: BaseCalendarDialog() {
    /**
     * Null until onCreateView runs, so getBinding, and any helper that goes through it, throws if
     * used earlier.
     */
    @JvmField
    var binding: CreateCalendarDialogBinding? = null
    fun getBinding(): CreateCalendarDialogBinding {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3437)
        if (result.isSupported) {
            return result.result as CreateCalendarDialogBinding
        }
        return binding !!
    }

    /**
     * Assigned only inside the block posted from onStart, so it stays null until that first layout
     * pass has run.
     */
    var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, null, false, 3438)
        if (result.isSupported) {
            return result.result as View?
        }
        binding = CreateCalendarDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3433).isSupported) {
            return
        }
        super.onStart()
        // Makes the sheet's container fill the window height, so the sheet is not capped at its
        // default height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val rootView = view
        // Posting waits until the view has been measured, so measuredHeight below is a real size
        // and not 0.
        rootView?.post {
            // The fragment view's parent is the sheet container, which is the view that carries
            // the BottomSheetBehavior.
            behavior = BottomSheetBehavior.from(rootView.parent as View)
            // Setting the peek height to the full measured height means even the collapsed state
            // shows all of the content.
            behavior!!.peekHeight = rootView.measuredHeight
            behavior!!.isHideable = false
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            behavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * The list order sets both the page order and the tab order. Each id is passed as the second
     * argument of CalendarSearchFragment.newInstance for its page.
     */
    val tabs = mutableListOf<Tabs>(
            Tabs(name = "学校日历", id = 1000),
            Tabs(name = "联系人日历", id = SearchType.Contacts.value)
    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, null, false, 3436).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initViewPager(getBinding().viewPager, getBinding().tabLayout)
        initView()
    }

    private fun initViewPager(viewPager: ViewPager2, tabLayout: TabLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewPager, tabLayout), this, null, false, 3439).isSupported) {
            return
        }
        viewPager.apply {
            // With a limit equal to the page count (2 here), every page stays alive once created,
            // so a lookup by tag can still find a page that is not on screen.
            offscreenPageLimit = tabs.size
            adapter = object: FragmentStateAdapter(this@CreateCalendarDialogFragment) {
                override fun createFragment(position: Int): Fragment {
                    // The keyword is read only when the page is created. Later edits reach the
                    // page through SearchTextWatcher.
                    return CalendarSearchFragment.newInstance(getBinding().searchEditText.text.toString().trim(), tabs[position].id)
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }
            }
        }
        // 添加 TabBoldListener
        tabLayout.addOnTabSelectedListener(TabBoldListener())

        // TabLayoutMediator needs the pager's adapter to be set before attach, which is why the
        // adapter is assigned first.
        TabLayoutMediator(tabLayout, viewPager, TabTextConfigurator(this)).attach()

        viewPager.registerOnPageChangeCallback(SearchPageChangeListener(this))
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3429).isSupported) {
            return
        }
        getBinding().searchEditText.addTextChangedListener(SearchTextWatcher(this))
        getBinding().searchEditText.setOnKeyListener(SearchKeyListener(this))
        getBinding().root.setOnTouchListener(TouchDismissListener(this))
        // 取消按钮
        getBinding().cancel.setDebouncedClick(onClick = {
            dismiss()
        })
        // 清空内容
        getBinding().clearText.setDebouncedClick {
            // Clearing the text fires SearchTextWatcher, which hides this button and sends an
            // empty keyword to the current page.
            getBinding().searchEditText.text?.clear()
        }
    }

    fun hideKeyboard() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3431).isSupported) {
            return
        }
        // Does nothing when the field is not focused, so repeated calls are harmless.
        if (getBinding().searchEditText.hasFocus()) {
            getBinding().searchEditText.clearFocus()
            KeyboardUtils.hideKeyboard(activity, getBinding().searchEditText.windowToken)
        }
    }

    companion object {
        /**
         * Exposes the binding to code outside the fragment, with the same failure as getBinding
         * before the view exists.
         */
        fun getBindingOf(fragment: CreateCalendarDialogFragment): CreateCalendarDialogBinding = fragment.getBinding()

        /** Takes the focus and the keyboard from the search field. */
        fun clearSearchFocus(fragment: CreateCalendarDialogFragment) = fragment.hideKeyboard()
    }

    var onDismiss: (() -> Unit)? = null
}
