package app.classmanagement

import android.graphics.Bitmap
import android.view.View
import app.gesture.listener.RotationCallback
import app.gesture.listener.TabViewProvider
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment

/**
 * The avatar page's preview: shows the avatar's bitmap, does not rotate, and a tap on it goes back.
 */
class AvatarItem(private val fragment: EditClassAvatarFragment, override val icon: Bitmap) : TabViewProvider {
    override val tabBuilder: RotationCallback = RotationCallback { _, _, _ -> }

    override fun getClickListener(): View.OnClickListener = FragmentBackClickListener(fragment)

    override fun getLongClickListener(): View.OnLongClickListener? = null
}
