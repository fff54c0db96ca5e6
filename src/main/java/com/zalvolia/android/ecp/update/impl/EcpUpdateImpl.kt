/*
 * Runs the app's update checks and dialogs on top of an UpdateService fetched lazily from
 * ServiceManager. checkUpdate starts a check, and StatusListener turns the service's integer
 * result into an UpdateStatus for the caller, consulting the strategy only for HOME.
 * showUpdateDialogForHome reads its title and notes from that service, so it relies on an earlier
 * checkUpdate. Its update button saves the offered version code and notes in UpdatePreferences and
 * opens the store. After the upgrade, checkAndShowForFirstUseNewVersion finds the matching code,
 * shows a welcome dialog once and clears the saved pair. Every public method first lets PatchProxy
 * answer.
 */
package com.zalvolia.android.ecp.update.impl

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.update.callback.UpdateStatusCallback
import app.update.dialog.UpdateStatusListener
import app.update.impl.UpdatePreferences
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.update.api.IEcpUpdateApi
import com.zalvolia.android.ecp.update.api.UpdateScene
import com.zalvolia.android.ecp.update.api.UpdateStatus
import com.zalvolia.android.ecp.update.api.UpdateStrategyDelegator
import com.ss.android.update.UpdateService

class EcpUpdateImpl : IEcpUpdateApi {

  /**
   * Holds the cached home dialog; either button clears it, so the next call rebuilds the dialog
   * with the service's current title and notes.
   */
  private var updateDialog: Dialog? = null
  /**
   * Public so StatusListener can ask isClientStrategyEnable; it stays null until the first
   * checkUpdate.
   */
  var _updateService: UpdateService? = null
  private var _updateStatusChangedListener: UpdateStatusListener? = null

  override fun checkAndShowForFirstUseNewVersion(context: Context): Boolean {

    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16381)
    if (result.isSupported) {
      return result.result as Boolean
    }

    val appUpdateVersion = AppConfigDelegate.getUpdateVersionCode()
    val updatePref = UpdatePreferences

    // Matches only after the update button saved this code. For example, a saved 750 and a running
    // update version of 750 show the dialog, and resetting the saved code to 0 keeps it from
    // showing again.
    if (appUpdateVersion == updatePref.targetUpdateVersionCode_internal) {
      val builder = ActionDialog.Builder(context)
      builder.title = getString(R.string.ecp_update_welcome_new_update, AppConfigDelegate.getVersionName())
      // The tips are read here, before they are cleared below; swapping the order would show an
      // empty message.
      builder.message = updatePref.updateTips_internal

      // 清除
      updatePref.targetUpdateVersionCode_internal = 0
      updatePref.updateTips_internal = ""
      // The button only dismisses the dialog, because the saved pair is already cleared whether or
      // not it is tapped.
      builder.addActionRes(
         R.string.ecp_update_start_experience,
         ButtonStyle.WHITE_BOTTOM
      ) { dialog, which ->
        if (!PatchProxy.proxy(
               arrayOf<Any?>(dialog, which),
               null,
               changeQuickRedirect,
               true,
               16385
            ).isSupported) {
          dialog.dismiss()
        }
      }
      val dialog = builder.create()
      dialog.show()
      return true
    }
    return false
  }

  override fun checkUpdate(scene: UpdateScene, callback: UpdateStatusCallback) {

    if (PatchProxy.proxy(arrayOf<Any?>(scene, callback), this, changeQuickRedirect, false, 16386).isSupported) {
      return
    }

    LogDelegator.i(TAG, "start checkUpdate updateScene: ${scene.name}")
    if (_updateService == null) {
      _updateService = ServiceManager.getService(UpdateService::class.java)
    }

    // When an update is already running, the caller gets STATUS_UPDATING, no new check starts, and
    // the previous listener stays in place.
    if (_updateService?.isUpdating() == true) {
      LogDelegator.i(TAG, "checkUpdate isUpdating")
      callback.onUpdateStatus(UpdateStatus.STATUS_UPDATING)
      return
    }
    // Each check reports to its own caller, so a later screen's check does not answer an earlier one.
    _updateStatusChangedListener = StatusListener(scene,this,callback)
    // If the service is null, no check starts and the callback never receives a status.
    _updateService?.checkUpdate(
       -2,
       -3,
       _updateStatusChangedListener,
       false
    )
  }

  override fun showUpdateDialogForHome(context: Context) {

    if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16383).isSupported) {
      return
    }

    // Reuses the cached dialog while it exists, so a repeat call shows it again without rereading
    // the title or notes.
    if (updateDialog == null) {
      val builder = ActionDialog.Builder(context)
      // Both fall back to empty when checkUpdate has not yet fetched the service.
      builder.title = _updateService?.getUpdateTitle() ?: ""
      builder.message = _updateService?.getWhatsNew() ?: ""
      builder.addActionRes(
         R.string.ecp_update_later_handle,
         ButtonStyle.WHITE_LEFT_BOTTOM
      ) { dialog, which ->
        if (!PatchProxy.proxy(arrayOf<Any?>(this, dialog, which), null, changeQuickRedirect, true, 16384).isSupported) {
          dialog.dismiss()
          updateDialog = null
        }
      }
      builder.addActionRes(
         R.string.ecp_update_immediately_update,
         ButtonStyle.WHITE_RIGHT_BOTTOM
      ) { dialog, which ->

        if (!PatchProxy.proxy(
               arrayOf<Any?>(this, context, dialog, which),
               null,
               changeQuickRedirect,
               true,
               16382
            ).isSupported) {

          val updatePref = UpdatePreferences
          // Saves the offered version, or 0 when there is no service, so
          // checkAndShowForFirstUseNewVersion can match it after the upgrade.
          updatePref.targetUpdateVersionCode_internal = _updateService?.getVersionCode() ?: 0
          updatePref.updateTips_internal = _updateService?.getWhatsNew() ?: ""

          // The market URI names this package; FLAG_ACTIVITY_NEW_TASK lets a Context that is not
          // an Activity start it.
          val uri = Uri.parse("market://details?id=${AppConfigDelegate.getPackageName()}")
          val intent = Intent(Intent.ACTION_VIEW, uri)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          try {
            context.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            LogDelegator.i(TAG, "no activity handles market uri")
          }
          dialog.dismiss()
          updateDialog = null
        }
      }
      updateDialog = builder.create()
    }

    // A showing is recorded on every call, including repeat showings of the cached dialog.
    UpdateStrategyDelegator.recordShowUpdate()
    updateDialog?.show()
  }

  override fun exitUpdate() {

    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16380).isSupported) {
      return
    }

    _updateService?.exitUpdate()
  }

  /**
   * Maps the service's integer status to UpdateStatus for the caller's UpdateStatusCallback.
   */
  class StatusListener(val scene: UpdateScene, val impl: EcpUpdateImpl,val callback: UpdateStatusCallback): UpdateStatusListener {
    override fun onUpdateStatusChanged(status: Int) {
      if (PatchProxy.proxy(arrayOf<Any?>(status), this, null, false, 16379).isSupported) {
        return
      }

      LogDelegator.i(TAG, "onUpdateStatusChanged,status:${status}")
      // -2: no update, 1: update available
      when (status) {
        -2 -> {
          LogDelegator.i(TAG, "checkUpdate status is status_none")
          callback.onUpdateStatus(UpdateStatus.STATUS_NONE)
        }
        1 -> {
          if (scene == UpdateScene.HOME) {
            // A null service and a true flag both count as enabled, since only an explicit false
            // fails the != false test.
            val isEnable = impl._updateService?.isClientStrategyEnable() != false
            // For example, HOME with status 1 asks shouldUpdateNow(false, true): a true answer
            // gives STATUS_AVAILABLE, and a false one falls through. MINE with status 1 never asks
            // and gets STATUS_AVAILABLE_NO_DIALOG.
            val shouldUpdateNow = UpdateStrategyDelegator.shouldUpdateNow(false, isEnable)
            if (shouldUpdateNow) {
              LogDelegator.i(TAG, "checkUpdate status is available")
              callback.onUpdateStatus(UpdateStatus.STATUS_AVAILABLE)
              return
            }
          }
          LogDelegator.i(TAG, "checkUpdate status is status_available_no_dialog")
          callback.onUpdateStatus(UpdateStatus.STATUS_AVAILABLE_NO_DIALOG)
        }
        else -> {
          LogDelegator.i(TAG, "checkUpdate status $status")
          callback.onUpdateStatus(UpdateStatus.STATUS_FAILURE)
        }
      }
    }

    /**
     * The progress, flag, detail and toggle callbacks do nothing, so callers see only the mapped
     * final status.
     */
    override fun onProgressChanged(
      size: Int,
      progress: Int,
      added: Boolean
    ) {}

    override fun onFlagsChanged(
      arg0: Boolean,
      added: Boolean
    ) {}

    override fun onStatusDetail(
      code: Int,
      status: String,
      added: Boolean
    ) {}

    override fun onToggled(added: Boolean) {}
  }

  companion object {
    const val TAG = "EcpUpdateImpl"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
