/*
 * Shows two notification switches, one for notifications and one for message detail. onCreate
 * inflates the binding, fills both switches from AppSettingsDelegate, then attaches LiveData
 * observers and item listeners, each built with this activity. updateOpenNotificationView and
 * updateShowDetailView are public so those helpers can redraw the rows. viewBinding must be
 * assigned before either update method runs, or the lateinit access throws.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.notification

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.settings.binding.NotificationSettingsBinding
import app.settings.notification.viewmodel.NotificationSettingsObserver
import app.settings.notification.viewmodel.NotificationStatusObserver
import app.settings.notification.viewmodel.NotificationSettingsViewModel
import app.settings.notification.viewmodel.NotificationUpdateResultObserver
import app.settings.notification.viewmodel.OpenNotificationListener
import app.settings.notification.viewmodel.ShowDetailListener
import com.zalvolia.android.ecp.app.settings.api.AppSettingsDelegate
import com.zalvolia.android.ecp.basecomponent.BaseActivity

class NotificationSettingsActivity : BaseActivity() {
  companion object {
    /**
     * Static so Java callers can reach the same lazily created view model that getViewModel
     * returns.
     */
    @JvmStatic
    fun obtainViewModel(activity: NotificationSettingsActivity): NotificationSettingsViewModel {
      return activity.getViewModel()
    }
  }

  /**
   * The view model is created on first access and kept in this activity's ViewModelStore, so it
   * outlives configuration changes.
   */
  private val viewModelLazy = ViewModelLazy(
    NotificationSettingsViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory }
  )

  lateinit var viewBinding: NotificationSettingsBinding

  fun getViewModel(): NotificationSettingsViewModel {
    return viewModelLazy.value
  }

  fun updateOpenNotificationView(isOpen: Boolean) {
    viewBinding.itemNewNotification.checked = isOpen
    viewBinding.itemNewNotification.bottomDivider = isOpen
    // With isOpen false the row is unchecked, loses its divider, and the whole detail group is
    // hidden.
    viewBinding.showNotificationGroup.isGone = !isOpen
  }

  fun updateShowDetailView(isShow: Boolean) {
    viewBinding.itemShowNotificationDetail.checked = isShow
    // The two titles swap: true hides the "gone" title and shows the other title plus the content;
    // false does the reverse.
    viewBinding.goneNotificationDetailTitle.isGone = isShow
    viewBinding.showNotificationDetailTitle.isVisible = isShow
    viewBinding.showNotificationDetailContent.isGone = !isShow
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = NotificationSettingsBinding.inflate(layoutInflater).apply {
      setContentView(this.root)
    }
    // The saved settings fill the rows before any observer is attached, so the screen is correct
    // even if no LiveData value arrives.
    updateOpenNotificationView(AppSettingsDelegate.isOpenNotification())
    updateShowDetailView(AppSettingsDelegate.isShowNotificationDetail())
    initViewModel()
    initView()
  }

  private fun initView() {
    viewBinding.itemNewNotification.itemListener = OpenNotificationListener(this)
    viewBinding.itemShowNotificationDetail.itemListener = ShowDetailListener(this)
  }

  private fun initViewModel() {
    getViewModel().openNotificationLiveData
      .observe(this, NotificationStatusObserver(this))
    getViewModel().showDetailLiveData
      .observe(this, NotificationSettingsObserver(this))
    // A shared instance, not built from this activity.
    getViewModel().updateResultLiveData.observe(
      this,
      NotificationUpdateResultObserver.instance
    )
  }
}
