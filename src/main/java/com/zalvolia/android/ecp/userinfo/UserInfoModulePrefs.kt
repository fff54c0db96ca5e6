/*
 * Holds per-user and per-member string preferences for the user info module in a store named
 * user_info_module_prefs. Each key is scoped by the ids the two providers return at access time.
 * The member id comes from UserInfoDelegate, so member-scoped values follow whichever member it
 * reports, and they use an empty id when it reports none.
 */
package com.zalvolia.android.ecp.userinfo

import app.base.store.ext.getStore
import app.prefs.delegate.TypeDelegationPrefs
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator

object UserInfoModulePrefs : TypeDelegationPrefs(
    StoreFactoryDelegator.getStore("user_info_module_prefs"),
    userIdProvider = {
        IAccountInfoDelegator.getPassportUserId().toString()
    },
    memberIdProvider = { UserInfoDelegate.currentMemberId().orEmpty() }
) {

    private val memberInfoJsonStrPref = PrefUserKey(
        prefix = "pref_key_member_info_json_str",
        defaultValue = ""
    )
    // Reads give an empty string until something is written for the current user.
    var memberInfoJsonStr: String by memberInfoJsonStrPref

    private val userConfigJsonStrPref = PrefMemberKey(
        prefix = "pref_key_user_config_json_str",
        defaultValue = ""
    )
    var userConfigJsonStr: String by userConfigJsonStrPref

    private val searchKeyListPref = PrefUserKey(
        prefix = "pref_key_search_key_list_json_str",
        defaultValue = ""
    )
    var searchKeyList: String by searchKeyListPref

    private val selectNavigationIdPref = PrefMemberKey(
        prefix = "pref_key_select_navigation_id",
        defaultValue = ""
    )
    var selectNavigationId: String by selectNavigationIdPref

    private val orgStartPageListJsonStrPref = PrefUserKey(
        prefix = "pref_key_org_start_page_list_json_str",
        defaultValue = ""
    )
    var orgStartPageListJsonStr: String by orgStartPageListJsonStrPref

    // Per-user key; ends in "null" when no user id provider is set.
    val userInfoKey: String
        get() = "pref_key_user_info_json_str_${userIdProvider?.invoke()}"

    private val onlineServiceUrlPref = PrefUserKey(
        prefix = "pref_online_service_url_str",
        defaultValue = ""
    )

    // Like the other properties, this one is stored under the prefix passed to PrefUserKey above,
    // not under the property's name.
    var onlineServiceUrl: String by onlineServiceUrlPref
}
