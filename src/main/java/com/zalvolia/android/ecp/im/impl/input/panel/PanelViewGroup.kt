/*
 * Hosts the panels that appear below the input box as stacked children of one FrameLayout, keeping
 * at most one of them visible, each sized to the last known keyboard height. curPanelType is the
 * shared state: switchPanel changes it and notifies the listener, while keyBoardShow and
 * keyBoardHide are called from outside when the soft keyboard appears or disappears. Those two
 * calls update isSoftKeyboardShow, resize or collapse the group, and record the keyboard height
 * that later panels use. Panel views are either registered up front through addPanelView or
 * inflated from a layout the first time switchPanel asks for that type.
 */
package com.zalvolia.android.ecp.im.impl.input.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.im.input.panel.OnPanelChangeListener
import app.statusbar.KeyboardUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.data.IMModulePrefs

internal class PanelViewGroup : FrameLayout {

    companion object {
        private const val TAG = "PanelViewGroup"
    }

    /***
     * 当前虚拟键盘是否显示
     */
    private var isSoftKeyboardShow = false

    /***
     * 面板切换的监听器
     */
    private var onPanelChangeListener: OnPanelChangeListener? = null

    /***
     * 当前显示的面板类型
     * 注意：NONE和SOFT_KEYBOARD，这两种是非面板. SOFT_KEYBOARD是用虚拟键盘盖住面板了
     */
    private var curPanelType = PanelType.NONE

    /***
     * 面板类型 与 面板View 的映射表
     */
    private var panelViewMap: MutableMap<PanelType, View> = mutableMapOf()

    /***
     * 面板高度，与虚拟键盘高度一致
     */
    private var keyboardHeight: Int

    init {
        // The starting panel height comes from the stored keyboard height, and it is used until
        // keyBoardShow reports a measured height.
        keyboardHeight = IMModulePrefs.systemKeyboardHeight
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(
        context: Context,
        attr: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attr, defStyleAttr)

    /***
     * 添加面板，如果已经存在了，再次添加无效
     *
     * @param panelType 面板类型
     * @param panelView 对应的面板View
     */
    fun addPanelView(panelType: PanelType, panelView: View? = null) {
        // Repeated adds are ignored, so a view passed in for a type that is already registered is
        // dropped and the old view stays.
        if (panelViewMap.containsKey(panelType))
            return
        panelViewMap[panelType] = panelView ?: createPanelView(panelType)
        // New panels take the current keyboardHeight and start GONE, so only switchPanel makes
        // them visible.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight)
        addView(panelViewMap[panelType], lp)
        panelViewMap[panelType]!!.visibility = View.GONE
    }

    /***
     * 根据类型创建对应的面板View
     */
    private fun createPanelView(inputPanelType: PanelType): View {
        // IMAGE, and any other type without its own case, falls back to the emoji layout.
        val layoutId = when (inputPanelType) {
            PanelType.MORE -> R.layout.panel_more_view
            PanelType.EMOJI -> R.layout.panel_emoji_view
            PanelType.AUDIO -> R.layout.panel_audio_view
            else -> R.layout.panel_emoji_view
        }
        // The view is inflated with attachToRoot set to false, so it gets this group's layout
        // params but is attached later by addPanelView.
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /***
     * 获取当前显示的面板类型
     */
    fun currentPanelType() = curPanelType

    /***
     * 获取当前显示的面板View
     */
    fun currentPanelView(): View? {
        return panelViewMap[curPanelType]
    }

    /***
     * 根据面板类型获取对应的View
     */
    fun getPanelView(panelType: PanelType): View? {
        return panelViewMap[panelType]
    }

    /***
     * 隐藏面板
     */
    fun hidePanel() {
        if (!isPanelShow()) return
        switchPanel(PanelType.NONE)
    }

    /***
     * 是否有面板显示了
     */
    fun isPanelShow(): Boolean {
        // SOFT_KEYBOARD also counts as shown, so showPanel refuses while the keyboard state is
        // active and hidePanel still moves to NONE.
        return curPanelType != PanelType.NONE
    }

    /***
     * 虚拟键盘是否显示
     */
    fun isSoftKeyboardShow(): Boolean {
        return isSoftKeyboardShow
    }

    /***
     * 虚拟键盘隐藏
     *
     * @param height 键盘高度
     */
    fun keyBoardHide(height: Int) {
        LogDelegator.d(TAG, "InputPanelViewGroup: keyBoardHide = $height")
        isSoftKeyboardShow = false
        // With no real panel, the whole group collapses. With a real panel under the keyboard, the
        // group stays visible and switches to wrap content, so the panel's own height decides.
        when (curPanelType) {
            PanelType.NONE -> {
                visibility = View.GONE
            }
            PanelType.SOFT_KEYBOARD -> {
                curPanelType = PanelType.NONE
                visibility = View.GONE
            }
            else -> {
                layoutParams.height = LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }
    }

    /***
     * 虚拟键盘显示
     *
     * @param height 键盘高度
     */
    fun keyBoardShow(height: Int) {
        LogDelegator.d(TAG, "InputPanelViewGroup: keyBoardShow = $height")
        isSoftKeyboardShow = true
        // This only un-hides the group from non-panel states, because a real panel already leaves
        // it visible.
        if (curPanelType == PanelType.NONE || curPanelType == PanelType.SOFT_KEYBOARD) {
            visibility = View.VISIBLE
        }
        // The height is written and relaid out only when it changes, which avoids a layout pass on
        // repeated callbacks.
        if (layoutParams.height != height) {
            layoutParams.height = height
            requestLayout()
        }
        // Any panel shown under the keyboard is replaced by SOFT_KEYBOARD. The reported height is
        // kept for later panels, so after keyBoardShow(800), switchPanel(EMOJI) sets the emoji
        // panel to 800 px.
        curPanelType = PanelType.SOFT_KEYBOARD
        keyboardHeight = height
    }

    /***
     * 重置面板状态，相当于 switchPanel(PanelType.NONE)
     */
    fun resetPanel() {
        switchPanel(PanelType.NONE)
    }

    /***
     * 面板切换的监听器
     */
    fun setOnPanelChangeListener(onPanelChangeListener: OnPanelChangeListener?) {
        this.onPanelChangeListener = onPanelChangeListener
    }

    /***
     * 显示面板
     *
     * @param panelType 面板类型
     */
    fun showPanel(panelType: PanelType) {
        // This only acts from NONE; to change from one panel or from the keyboard to another
        // panel, call switchPanel.
        if (isPanelShow()) return
        switchPanel(panelType)
    }

    /***
     * 切换面板
     *
     * @param panelType 面板类型
     */
    fun switchPanel(panelType: PanelType) {
        // Repeating the current type returns at once, so the listener is not notified twice.
        if (panelType == curPanelType) return
        if (isSoftKeyboardShow)
            KeyboardUtils.hideKeyboard(context)

        var isNewPanel = false
        when (panelType) {
            PanelType.NONE -> {
                visibility = View.GONE
                curPanelType = panelType
                onPanelChangeListener?.onPanelChange(panelType, null)
            }
            PanelType.SOFT_KEYBOARD -> {
                // The state becomes NONE rather than SOFT_KEYBOARD; keyBoardShow sets
                // SOFT_KEYBOARD once the keyboard actually appears. toggleSoftInput flips the
                // keyboard, and any exception is only logged.
                curPanelType = PanelType.NONE
                // 切换虚拟键盘的显示状态
                val context = context
                if (context != null) {
                    try {
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } catch (e: Exception) {
                        LogDelegator.w("KeyBoardUtils", e.message ?: "")
                    }
                }
                onPanelChangeListener?.onPanelChange(panelType, null)
            }
            else -> {
                // An unknown type is inflated on demand. isNewPanel tells the listener that this
                // view has just been created.
                var panelView = panelViewMap[panelType]
                if (panelView == null) {
                    isNewPanel = true
                    panelView = createPanelView(panelType)
                    // addPanelView hides the new view, and it is made visible again a few lines
                    // below.
                    addPanelView(panelType, panelView)
                }
                visibility = View.VISIBLE
                // Every other registered panel is hidden so that only the requested one shows.
                panelViewMap.forEach { (type, view) ->
                    if (type != panelType) panelViewMap[type]?.visibility = View.GONE
                }
                panelView.visibility = View.VISIBLE
                // The height is reapplied on every show, so a panel created before a
                // keyboard-height change still follows the latest height.
                panelView.layoutParams.height = keyboardHeight
                curPanelType = panelType
                onPanelChangeListener?.onPanelChange(panelType, panelView, isNewPanel)
            }
        }
    }
}
