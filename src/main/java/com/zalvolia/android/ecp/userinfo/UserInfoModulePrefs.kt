package com.zalvolia.android.ecp.userinfo

import app.prefs.delegate.TypeDelegationPrefs
import app.store.prefs.ext.ecpPrefs
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator

/**
 * The providers are lambdas, so the user id and member id are read each time the base class calls
 * them, not fixed when this object is built.
 */
object UserInfoModulePrefs : TypeDelegationPrefs(
    StoreFactoryDelegator.ecpPrefs(fileName = "user_info_module_prefs"),
    userIdProvider = {
        IAccountInfoDelegator.getPassportUserId().toString()
    },
    spaceIdProvider = { UserInfoDelegate.currentMemberId() }
) {

    // Every value here defaults to "", so a read cannot tell an empty stored string from one never
    // written.
    private val memberInfoJsonStrPref = PrefUserKey(
        prefKey = "pref_key_member_info_json_str",
        defValue = ""
    )
    private var currentMemberInfoJsonStr: String by memberInfoJsonStrPref

    private val userConfigJsonStrPref = PrefMemberKey(
        prefKey = "pref_key_user_config_json_str",
        defValue = ""
    )
    private var currentUserConfigForMember: String by userConfigJsonStrPref

    private val searchKeyListPref = PrefUserKey(
        prefKey = "pref_key_search_key_list_json_str",
        defValue = ""
    )
    private var searchKeyList: String by searchKeyListPref

    private val selectNavigationIdPref = PrefMemberKey(
        prefKey = "pref_key_select_navigation_id",
        defValue = ""
    )
    private var selectNavigationId: String by selectNavigationIdPref

    private val orgStartPageListJsonStrPref = PrefUserKey(
        prefKey = "pref_key_org_start_page_list_json_str",
        defValue = ""
    )
    private var orgStartPageListJsonStr: String by orgStartPageListJsonStrPref

    // Per-user key; ends in "null" when no user id provider is set.
    val userInfoPrefKey: String
        get() = "pref_key_user_info_json_str_${userIdProvider?.invoke()}"

    private val onlineServiceUrlPref = PrefUserKey(
        prefKey = "pref_online_service_url_str",
        defValue = ""
    )

    // This is the only stored value exposed outside this object, and it reads "" until it is set.
    var onlineServiceUrl: String by onlineServiceUrlPref
}
