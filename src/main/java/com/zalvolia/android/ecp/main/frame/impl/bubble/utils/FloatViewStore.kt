/*
 * Persists a FloatViewMap under "float_view_task" in a named preference store, scoped by the
 * current member id. An empty FloatViewMap(null) is returned when nothing is stored.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.utils

import app.prefs.delegate.TypeDelegationPrefs
import app.base.store.ext.getStore
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object FloatViewStore : TypeDelegationPrefs(StoreFactoryDelegator.getStore("ecp_main_frame_module_float_window_manager_prefs"), memberIdProvider = { UserInfoDelegate.currentMemberId().orEmpty() }) {

  var floatViewMap: FloatViewMap by PrefParcelableMemberKey("float_view_task", FloatViewMap::class.java, FloatViewMap(null))
}
