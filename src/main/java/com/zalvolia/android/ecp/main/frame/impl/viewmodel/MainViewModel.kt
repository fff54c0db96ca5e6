/*
 * Holds the main frame's user, organization, member and navigation state as read-only StateFlows,
 * each seeded from UserInfoDelegate when the ViewModel is built. Listeners registered with
 * UserinfoManagerDelegate call refreshAll on a user-info change or member switch, which re-reads
 * the same sources in viewModelScope coroutines and emits the new values. The view-pager list and
 * MainFrameViewPagerData are derived from the two side-bar flows, so those are set before them.
 * onNavigationSelected stores the picked id and rebuilds only the navigation data, and onCleared
 * removes both listeners.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import app.frame.viewmodel.creategroup.MemberSwitchCallback
import com.base.quality.ext.recordQualityScene
import com.bytedance.edu.quality.api.QualityStatDelegator
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker
import app.navigation.model.NavigationBarModel
import app.navigation.model.createModel
import app.navigation.model.createModels
import app.navigation.model.defaultBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel: ViewModel() {
  private val mutableUserInfo = MutableStateFlow(UserInfoDelegate.currentSelfUserInfo())
  val userInfo = mutableUserInfo as StateFlow<UserInfo>

  private val mutableOrg = MutableStateFlow(UserInfoDelegate.currentInstitution())
  val org = mutableOrg as StateFlow<Org>

  private val mutableMemberInfo = MutableStateFlow(UserInfoDelegate.currentMemberInfo())
  val memberInfo = mutableMemberInfo as StateFlow<MemberInfo>

  private val mutableSideBarList: MutableStateFlow<List<NavigationBarModel>?> = MutableStateFlow(getSideBarList())
  val sideBarList = mutableSideBarList as StateFlow<List<NavigationBarModel>?>

  /**
   * Must stay below mutableSideBarList, because its initializer reads that field's value while the
   * object is being constructed.
   */
  private val mutableMainFrameViewPagerList= MutableStateFlow(buildMainFrameViewPagerList())
  val mainFrameViewPagerList = mutableMainFrameViewPagerList as StateFlow<List<NavigationBarModel>?>

  private val mutableAdditionalSideBarList: MutableStateFlow<List<NavigationBarModel>?> = MutableStateFlow(getAdditionalSideBarList())
  val additionalSideBarList = mutableAdditionalSideBarList as StateFlow<List<NavigationBarModel>?>

  /**
   * Reads both side-bar flows, so it must be declared after them.
   */
  private val mutableNavigationBarData= MutableStateFlow(buildNavigationBarData())
  val navigationBarData = mutableNavigationBarData as StateFlow<MainFrameViewPagerData>

  private val userInfoChangeListener: (userInfo: UserInfo?) -> Unit = {
    refreshAll()
  }

  private val memberSwitchListener: (memberInfo: MemberInfo?, fromCache: Boolean) -> Unit = { _, _ ->
    refreshAll()
  }

  // Registered after the listeners above are created
  init {
    UserinfoManagerDelegate.registerUserInfoChangeListener(userInfoChangeListener)
    UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
  }

  /**
   * Shared by both listeners; it re-reads user data first, then navigation data.
   */
  private fun refreshAll() {
    refreshUserData()
    refreshNavigationBarData()
  }

  private fun buildNavigationBarData(): MainFrameViewPagerData {
    val navigationBars = (mutableSideBarList.value ?: emptyList()) + (mutableAdditionalSideBarList.value ?: emptyList())
    // A null or empty stored id falls back to "homepage", so null becomes "" and then "homepage".
    val selectedId = UserInfoDelegate.currentMemberSelectNavigationId().orEmpty().ifEmpty { "homepage" }
    return MainFrameViewPagerData(navigationBars, selectedId)
  }
  /**
   * The default bar is always appended last, so with no side-bar config the list holds just that
   * one model.
   */
  private fun buildMainFrameViewPagerList() = (mutableSideBarList.value ?: emptyList()) + defaultBar.createModel()
  /**
   * Null when there is no config or its list is null, which is why both side-bar flows are typed
   * as nullable lists.
   */
  private fun getSideBarList() = UserInfoDelegate.currentMemberSideBarConfig()?.sideBarList?.let { createModels(it) }
  private fun getAdditionalSideBarList() = UserInfoDelegate.currentMemberSideBarConfig()?.additionalSideBarList?.let { createModels(it) }

  fun refreshNavigationBarData() {
    viewModelScope.launch {
      // The side-bar flows are emitted first because the two derived values below read their
      // current values.
      mutableSideBarList.emit(getSideBarList())
      mutableAdditionalSideBarList.emit(getAdditionalSideBarList())
      mutableMainFrameViewPagerList.emit(buildMainFrameViewPagerList())
      mutableNavigationBarData.emit(this@MainViewModel.buildNavigationBarData())
    }
  }

  fun refreshUserData() {
    viewModelScope.launch {
      // StateFlow skips a value equal to the current one, so collectors only see real changes.
      mutableUserInfo.emit(UserInfoDelegate.currentSelfUserInfo())
      mutableOrg.emit(UserInfoDelegate.currentInstitution())
      mutableMemberInfo.emit(UserInfoDelegate.currentMemberInfo())
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Passes the same lambda instances that init registered.
    UserinfoManagerDelegate.unRegisterMemberSwitchListener(memberSwitchListener)
    UserinfoManagerDelegate.unRegisterUserInfoChangeListener(userInfoChangeListener)
  }

  /**
   * Reads the current snapshot, which may be stale until a pending refreshUserData coroutine has
   * emitted.
   */
  fun getNickname(): String? = userInfo.value?.username

  /**
   * Switches to the picked member; MemberSwitchCallback reports the outcome and the listener above
   * refreshes everything once the switch lands.
   */
  fun switchRole(memberInfo: MemberInfo) {
    QualityStatDelegator.recordQualityScene(
      MainFrameTracker.getChangeMemberTracker(MainFrameTracker.ChangeMemberScene.UserChangeMember)
    )
    UserinfoManagerDelegate.switchMember(memberInfo, MemberSwitchCallback(this))
  }

  fun onNavigationSelected(navigationBarId: String) {
    // Stored before the rebuild because buildNavigationBarData reads the id back from
    // UserInfoDelegate; the side-bar lists are not re-read here.
    UserInfoDelegate.updateMemberSelectNavigationId(navigationBarId)
    viewModelScope.launch {
      mutableNavigationBarData.emit(buildNavigationBarData())
    }
  }
}
