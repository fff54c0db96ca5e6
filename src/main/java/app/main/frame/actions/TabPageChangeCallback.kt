/*
 * Reports ViewPager2 page changes to the main view model. The selected position is mapped to the
 * id of the matching navigation bar entry, and that id is passed to onNavigationSelected.
 */
package app.main.frame.actions

import androidx.viewpager2.widget.ViewPager2
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.MainActivity

internal class TabPageChangeCallback(activity: MainActivity) : ViewPager2.OnPageChangeCallback() {

    private val activity = activity

    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 12003).isSupported) {
            return
        }
        val model = MainActivity.mainViewModelOf(activity)
        val items = MainActivity.mainViewModelOf(activity).navigationBarData.value.navigationBarModelList
        val result = PatchProxy.proxy(arrayOf<Any?>(items, position), null, null, true, 12282)
        model.onNavigationSelected(
            if (result.isSupported) {
                result.result as String
            } else if (items != null && position >= 0 && position < items.size) {
                items[position].id
            } else {
                "invalidId"
            }
        )
    }
}
