/*
 * Recharge scenes. Each reports main scene "Recharge" and the constant name as sub scene, for
 * example "PaidLearnMember".
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneRecharge : SceneInfo {
    PaidLearnBuy,
    PaidLearnMember, Praise, Sponsor;

    override fun getMainScene(): String = "Recharge"

    override fun getSubScene(): String = name
    /**
     * Derived through DownloadStatusHelper.formatScene on every access.
     */
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
