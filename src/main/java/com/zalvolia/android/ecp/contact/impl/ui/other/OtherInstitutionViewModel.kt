/*
 * Loads the user's organisations, minus the current institution, once when the view model is
 * created, and exposes them as a state flow. Collectors see an empty list until that coroutine
 * emits.
 */
package com.zalvolia.android.ecp.contact.impl.ui.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OtherInstitutionViewModel : ViewModel() {
    private val mutableOrgs = MutableStateFlow<List<Org>>(emptyList())

    init {
        viewModelScope.launch {
            val oldOrg = UserInfoDelegate.currentInstitution()
            val userInfo = UserInfoDelegate.currentSelfUserInfo()
            // Every organisation of the user except the current institution
            val list = userInfo?.sortedOrgList?.filter {
                // When there is no current institution, this is true for every organisation, so
                // the whole sorted list is kept.
                !(oldOrg != null && oldOrg.orgID == it.orgID)
            } ?: emptyList()
            mutableOrgs.emit(list)
        }
    }

    val orgs: StateFlow<List<Org>> = mutableOrgs.asStateFlow()
}
