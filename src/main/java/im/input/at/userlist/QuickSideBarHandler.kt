/*
 * Scrolls the member list when the side letter bar is touched, and moves the floating letter tip
 * along with the finger. letterIndexes maps each uppercased index letter to where that letter
 * first appears in the member list, as built by UserListObserver. When at-all selection mode is
 * off, the handler adds one to that position before scrolling.
 */
package im.input.at.userlist

import android.view.View
import app.statusbar.letter.LetterTouchListener
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity
import com.zalvolia.android.ecp.ui.getScale

/**
 * 侧边栏事件处理器 - 处理字母索引点击
 * 支持点击侧边字母快速跳转到对应位置
 */
class QuickSideBarHandler(
    private val letterIndexes: Map<String, Int>,
    private val activity: AtUserListActivity
) : LetterTouchListener {

    override fun onLetterChanged(letters: String, index: Int, y: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(letters, index, y), this, null, false, 10019).isSupported) return

        // 快速滚动到指定字母位置
        if (letterIndexes.containsKey(letters)) {
            // Example: if "B" first appears at index 3, the target is 4 with at-all selection mode
            // off and 3 with it on; offset 0 puts that row at the top. A letter missing from the
            // map skips the scroll but still moves the tip.
            val position = letterIndexes[letters]!!
            activity.layoutManager?.let { layoutManager ->
                layoutManager.scrollToPositionWithOffset(
                    if (!(activity.viewModel.isAtAllSelected())) {
                        position + 1
                    } else {
                        position
                    }, 0
                )
            }
        }

        // 更新字母提示位置
        activity.binding.quickSideTip.setText(
            letters,
            index,
            y - (AppUtils.getDisplayMetrics(AppConfigDelegate).density * 7 * getScale() + 0.5f)
        )
    }

    override fun onTipsVisibilityChanged(isShow: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isShow) 1 else 0).toByte()), this, null, false, 10018).isSupported) return
        // 控制字母提示的显示隐藏
        activity.binding.quickSideTip.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
}
