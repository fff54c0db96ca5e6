package app.gesture.listener

import android.graphics.Bitmap
import android.view.View

interface TabViewProvider {

    val tabBuilder: RotationCallback?

    fun getClickListener(): View.OnClickListener?

    /**
     * View 镜像
     */
    val icon: Bitmap?

    /**
     * Nullable, so a provider may have no long-click handling.
     */
    fun getLongClickListener(): View.OnLongClickListener?
}
