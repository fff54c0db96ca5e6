/*
 * Turns each emitted organisation into the home title text: a null organisation or one with id 0
 * shows the personal-version string, otherwise the organisation name is shown, and a null name
 * gives an empty title.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.ui.extension.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class OrgNameCollector(
    private val scope: CoroutineScope,
    private val activity: MainActivity
) : FlowCollector<Org?> {
    override suspend fun emit(org: Org?) {
        // No organisation (or id 0) means the personal version is shown
        val name = if (org == null || org.orgID == 0L) {
            getString(R.string.ecp_main_frame_impl_personal_version)
        } else {
            org.orgName.orEmpty()
        }
        activity.activityMainBinding.homeTitle.setOrgName(name)
    }
}
