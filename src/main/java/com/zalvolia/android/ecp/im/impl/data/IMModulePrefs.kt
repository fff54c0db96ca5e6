/*
 * Keeps per-user IM preferences in a named store, scoped by the current user's id, and exposes the
 * recent-emoji JSON string and the keyboard height as delegated properties.
 */
package com.zalvolia.android.ecp.im.impl.data

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.ui.getScale
import app.base.store.ext.getStore
import app.prefs.delegate.TypeDelegationPrefs

object IMModulePrefs : TypeDelegationPrefs(
    StoreFactoryDelegator.getStore("user_info_module_prefs"),
    { UserCenter.instance.getSelfUserId().toString() }
) {
    val emojiLruJsonStrPref = PrefUserKey<String?>("pref_key_emoji_lru_json_str", "")

    // 默认表情键盘高度
    val keyboardHeightPref = PrefValue(
        "pref_key_keyboard_height",
        (AppConfigDelegate.getApplication().resources.displayMetrics.density * 290 * getScale() + 0.5f).toInt()
    )

    var emojiLruJsonStr by emojiLruJsonStrPref
    // Defaults to 290 dp in pixels, times the scale, rounded: density 3 and scale 1 give 870.5,
    // stored as 870.
    var systemKeyboardHeight by keyboardHeightPref

}
