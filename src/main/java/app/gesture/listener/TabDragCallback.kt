package app.gesture.listener

import android.view.View

/**
 * 回调接口
 */
interface TabDragCallback {

    /**
     * Receives only the new position index; unlike canDrag and onDrag, no View is passed.
     */
    fun onPositionChange(position: Int)

    /**
     * x y  点击的坐标点
     */
    fun onScroll(x: Float, y: Float, distanceX: Float, position: Int)

    /**
     * @param view 控制的主体 View
     * @param position
     * @return false 为不拖动处于自己的位置
     */
    fun canDrag(view: View, position: Int): Boolean

    /**
     * @param view 控制的主体 View
     * @param position
     */
    fun onDrag(view: View, position: Int)
}
