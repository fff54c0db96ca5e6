/*
 * Factory function that, each time it is invoked, obtains a Mavericks view model holding
 * DayEventDetailState for the given activity. The PatchProxy check runs first, and when it reports
 * support its result is returned in place of the normal lookup. Otherwise an activity-scoped
 * context is built and MavericksViewModelProvider.get supplies the view model.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import androidx.activity.ComponentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.DayEventDetailState
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class DayEventDetailViewModelLambda(
  private val activity: ComponentActivity,
  private val viewModelClass: KClass<out MavericksViewModel<DayEventDetailState>>,
  private val keyClass: KClass<*>
) : () -> MavericksViewModel<DayEventDetailState> {

  override fun invoke(): MavericksViewModel<DayEventDetailState> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2084)
    if (result.isSupported) {
      // Only the raw MavericksViewModel type is checked at runtime; the state type argument is
      // not.
      @Suppress("UNCHECKED_CAST")
      return result.result as MavericksViewModel<DayEventDetailState>
    }
    // The view model is keyed by the class name and receives the intent's Mavericks argument
    val viewModelContext =
      ActivityViewModelContext(activity, activity.intent.extras?.get("mavericks:arg"))
    // The key string comes from keyClass, not viewModelClass, so lookups passing the same key
    // class use the same key.
    return MavericksViewModelProvider.get(
      viewModelClass.java, DayEventDetailState::class.java, viewModelContext, keyClass.java.name
    )
  }
  companion object{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?=null
  }
}
