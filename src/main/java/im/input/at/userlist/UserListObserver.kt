/*
 * Applies a new member list to the screen. It replaces the adapter's items and redraws the list,
 * then rebuilds the side letter bar and its touch handler from the same list. Letters come from
 * each bean's headIndex, with "-1" shown as "#", uppercased and deduplicated in list order; the
 * index map records where each letter first appears. Each stage is first offered to PatchProxy,
 * whose result replaces the computed one when it is supported.
 */
package im.input.at.userlist

import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity
import java.util.Locale

/**
 * 用户列表观察者 - 处理群成员数据变化时的UI更新
 * 包括列表刷新、侧边栏字母索引更新等
 */
class UserListObserver(private val activity: AtUserListActivity) : Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // The cast throws if the observed value is not an ArrayList.
        val list = t as ArrayList<AtSelectBean>
        if (PatchProxy.proxy(arrayOf<Any?>(activity, list), null, null, true, 10027).isSupported) return

        // 更新列表数据
        val adapter = activity.adapter
        if (adapter != null && !PatchProxy.proxy(arrayOf<Any?>(list), adapter, null, false, 10008).isSupported) {
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }

        // For an empty list only the adapter is cleared; the earlier letters and side bar handler
        // stay in place.
        if (PatchProxy.proxy(arrayOf<Any?>(list), activity, null, false, 10024).isSupported || list.isEmpty()) {
            return
        }

        // 获取首字母索引
        val letterResult = PatchProxy.proxy(arrayOf<Any?>(list), activity, null, false, 10032)
        val letters = if (letterResult.isSupported) {
            letterResult.result as List<String>
        } else {
            // Example: headIndex values "a", "a", "-1", "b" give letters A, #, B.
            list.map { (if (it.headIndex == "-1") "#" else it.headIndex).uppercase(Locale.getDefault()) }.distinct()
        }
        activity.binding.quickSideBar.setLetters(letters)

        // 获取字母到位置的索引映射
        val indexResult = PatchProxy.proxy(arrayOf<Any?>(list), activity, null, false, 10037)
        val letterIndexes = if (indexResult.isSupported) {
            indexResult.result as Map<String, Int>
        } else {
            val map = HashMap<String, Int>()
            list.map { (if (it.headIndex == "-1") "#" else it.headIndex).uppercase(Locale.getDefault()) }
                .forEachIndexed { index, letter ->
                    // 只记录每个字母第一次出现的位置
                    if (!map.containsKey(letter)) {
                        // Continuing the example: A→0, #→2, B→3. These are list indexes without
                        // any at-all row; QuickSideBarHandler applies the shift.
                        map[letter] = index
                    }
                }
            map
        }

        // 设置快速侧边栏触摸监听
        val sideBarHandler = QuickSideBarHandler(letterIndexes, activity)
        activity.binding.quickSideBar.setOnQuickSideBarTouchListener(sideBarHandler)
    }
}
