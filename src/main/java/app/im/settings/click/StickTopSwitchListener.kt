/*
 * Forwards each change of a ChatSettingsActivity switch to ConversationManager.stickTopOrCancel,
 * with the switch state as stickTop and a TopSwitchCallback for the same activity as the callback.
 */
package app.im.settings.click

import android.widget.CompoundButton
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.ChatSettingsActivity
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.TopSwitchCallback

class StickTopSwitchListener(private val activity: ChatSettingsActivity) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * Android calls this for every checked-state change, including setChecked from code, so each
     * such change sends a request.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isChecked travels in the proxy arguments as a Byte, 1 or 0.
        val proxy = PatchProxy.proxy(
            arrayOf(activity, buttonView, (if (isChecked) 1 else 0).toByte()), null, null,
            true,
            10848
        )
        if (proxy.isSupported) {
            return
        }

        // 第一个参数使用默认值
        ConversationManager.stickTopOrCancel(
            conversation = activity.getConversation(),
            stickTop = isChecked,
            callback = TopSwitchCallback(activity)
        )
    }
}
