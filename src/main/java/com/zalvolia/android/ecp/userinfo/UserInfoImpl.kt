/*
 * Keeps the signed-in user's account info, member info, user config, start pages, search keywords
 * and online service URL in memory, backed by shared preferences. init() loads them on an IO
 * thread, registers a logout listener that clears memory, and installs a request hook that stamps
 * member headers. Getters fill a null field from preferences under lockObj until that background
 * load has run. Update methods set memory at once under the same lock, bump updateCount, and write
 * to preferences on an IO thread. updateCount lets the background load step aside when an update
 * lands first, so getters work with or without init() having finished.
 */
package com.zalvolia.android.ecp.userinfo

import android.content.Context
import android.text.TextUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.ttnet.utils.RetrofitUtils
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.model.CalendarConfig
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.OrgStartPage
import com.zalvolia.android.ecp.model.SideBarConfig
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo
import com.google.gson.Gson
import app.chatter.common.base.ui.member.getMemberKey
import app.env.callback.TaskCallback
import app.animation.UiUtils
import app.rpc.network.client.Header
import app.rpc.network.client.HttpRequest

/**
 * Shared state is read from caller threads, IO threads and request threads, so every load and
 * every update goes through lockObj.
 */
class UserInfoImpl : IUserInfoApi {
    companion object {
        /**
         * Header names the request hook fills from the current member; VALUE_VISITOR_FLAG is what
         * it sends while nobody is logged in.
         */
        const val HEADER_STUDENT_ID = "X-EK-Student-ID"
        const val HEADER_ORG_ID = "X-EK-Org-ID"
        const val HEADER_MEMBER_TYPE = "X-EK-Member-Type"
        const val HEADER_ORG_TYPE = "X-EK-Org-Type"
        const val HEADER_INDIVIDUAL_VERSION = "X-EK-Cloud-Individual-Version"
        const val HEADER_VISITOR_FLAG = "X-EK-Visitor-Flag"
        const val VALUE_VISITOR_FLAG = "1"
        const val TAG = "UserInfoImpl"
    }

    /**
     * Null until loaded, after logout, or when the stored JSON can't be parsed; callers then get
     * null, not an empty object.
     */
    private var currentAccountInfo: UserInfo? = null
    /**
     * Volatile because the request hook and currentMemberInfo() read it outside the lock before
     * deciding to load.
     */
    @Volatile
    private var currentMemberInfo: MemberInfo? = null
    private var currentUserConfig: UserConfig? = null
    private var onlineServiceUrl: String? = null
    /**
     * Guards every load from preferences and every in-memory update, so a getter's reload can't
     * interleave with init's load or an update.
     */
    private val lockObj = Any()
    /**
     * Once true, the guarded getters stop reading preferences and a null field stays null until an
     * update sets it.
     */
    @Volatile
    private var hasAsynInit = false
    /** Counts the updates of the fields that init loads, so a late load doesn't undo one. */
    @Volatile
    private var updateCount = 0

    /** One listener for the service, so a repeat init() registers it again, which the list ignores. */
    private val logoutListener = object : TaskCallback {
        override fun success() {
            LogDelegator.i(TAG, "clear userinfo cache by logout")
            // Only memory is cleared; stored preferences remain. currentMemberInfo() has no
            // hasAsynInit guard, so it reloads from preferences on its next call after login. The other
            // guarded fields stay null once init has finished.
            currentAccountInfo = null
            currentMemberInfo = null
            currentUserConfig = null
            searchKeyList = null
            startPageList = null
        }

        override fun onFailure() {
        }
    }

    override fun init() {
        // Taken on the caller's thread before the task is queued, so any update made between here
        // and the task's start is detected.
        val updatesBeforeLoad = updateCount
        EduThreadPool.io().execute {
            synchronized(lockObj) {
                // An update made since init (a sign-in's user info) is newer than preferences:
                // the load is skipped and the getters read preferences for what is still unset.
                if (updateCount != updatesBeforeLoad) return@execute
                currentAccountInfo = loadAccountInfoFromSp()
                currentMemberInfo = loadMemberInfoFromSp()
                currentUserConfig = loadUserConfigForMemberFromSp()
                startPageList = loadStartPageListFromSp()
                searchKeyList = loadSearchKeyFromSp()
                onlineServiceUrl = UserInfoModulePrefs.onlineServiceUrl
            }
            // return@execute leaves the whole task, so this line is skipped when an update won,
            // and hasAsynInit stays false.
            hasAsynInit = true
        }
        // Registered after queuing the load, so a logout racing init may be cleared and then
        // refilled by the load.
        AccountManagerDelegator.registerLogOutListener(logoutListener)
        addCommonMemberHttpHeader()
    }

    // Adds the current member's headers to every request unless the caller already set them.
    private fun addCommonMemberHttpHeader() {
        // The lambda starts from a copy of the incoming request's headers and rebuilds the request
        // from the merged list.
        RetrofitUtils.a { chain ->
            val request = chain.request()
            val headerList = ArrayList<Header>()
            headerList.addAll(request.headers)
            currentMemberInfo()?.let { mem ->
                if (getHeaderByName(request.headers, HEADER_ORG_ID).let { it == null || it.value == "0" }) {
                    headerList.removeAll { it.name == HEADER_ORG_ID }
                    headerList.add(Header(HEADER_ORG_ID, mem.orgID.toString()))
                }
                if (getHeaderByName(request.headers, HEADER_STUDENT_ID).let { it == null || it.value == "0" }) {
                    headerList.removeAll { it.name == HEADER_STUDENT_ID }
                    headerList.add(Header(HEADER_STUDENT_ID, mem.studentID.toString()))
                }
                if (getHeaderByName(request.headers, HEADER_ORG_TYPE).let { it == null || it.value == "0" }) {
                    headerList.removeAll { it.name == HEADER_ORG_TYPE }
                    headerList.add(Header(HEADER_ORG_TYPE, mem.orgType.toString()))
                }
                if (getHeaderByName(request.headers, HEADER_MEMBER_TYPE).let { it == null || it.value == "0" }) {
                    headerList.removeAll { it.name == HEADER_MEMBER_TYPE }
                    headerList.add(Header(HEADER_MEMBER_TYPE, mem.memberType.toString()))
                }
                // Appended unless the request already says "true"; a request sending "false" ends
                // up carrying a second entry with isPersonalVersion().
                if (getHeaderByName(request.headers, HEADER_INDIVIDUAL_VERSION)?.value != "true") {
                    headerList.add(Header(HEADER_INDIVIDUAL_VERSION, isPersonalVersion().toString()))
                }
            }
            // Checked outside the member block: when logged out, currentMemberInfo() does not
            // load, so a visitor's request usually gets only this flag.
            if (isVisitor()) {
                headerList.add(Header(HEADER_VISITOR_FLAG, VALUE_VISITOR_FLAG))
            }
            val requestBuilder = HttpRequest.Builder(request)
            requestBuilder.headers = headerList
            val newRequest = requestBuilder.build()
            return@a chain.proceed(newRequest)
        }
    }

    /**
     * First match only, compared by exact, case-sensitive name.
     */
    private fun getHeaderByName(headerList: List<Header>,
                                headerName: String): Header? {
        return headerList.firstOrNull { it.name == headerName }
    }

    /**
     * Gson yields null for empty text and throws on malformed JSON; both end in null here, with
     * the error logged.
     */
    private fun loadMemberInfoFromSp(): MemberInfo? {
        val memberInfoJsonStr = UserInfoModulePrefs.memberInfoJsonStr
        LogDelegator.d(TAG, "memberInfoJsonStr=$memberInfoJsonStr")
        try {
            return Gson().fromJson(memberInfoJsonStr, MemberInfo::class.java)
        } catch (e: Exception) {
            LogDelegator.w(TAG, "loadMemberInfoFromSp error, msg: ${e.message}")
        }
        return null
    }

    private fun loadAccountInfoFromSp(): UserInfo? {
        // Account info lives in its own preferences file, separate from UserInfoModulePrefs.
        val accountInfoJsonStr = AppConfigDelegate.getContext()
            .getSharedPreferences("sp_name_user_info", Context.MODE_PRIVATE)
            .getString(UserInfoModulePrefs.userInfoKey, "") ?: ""
        println("accountInfoJsonStr $accountInfoJsonStr")
        return try {
            Gson().fromJson(accountInfoJsonStr, UserInfo::class.java)
        } catch (e: Exception) {
            LogDelegator.w(TAG, "loadAccountInfoFromSp error, msg: ${e.message}")
            null
        }
    }

    private fun loadUserConfigForMemberFromSp(): UserConfig? {
        val userConfigJsonStr = UserInfoModulePrefs.userConfigJsonStr
        try {
            return Gson().fromJson(userConfigJsonStr, UserConfig::class.java)
        } catch (e: Exception) {
            LogDelegator.w(TAG, "loadUserConfigForMemberFromSp error, msg: ${e.message}")
        }
        return null
    }

    /**
     * An empty preference makes Gson return a null array, spreading it throws, and the catch turns
     * that into null rather than an empty list.
     */
    private fun loadStartPageListFromSp(): List<OrgStartPage>? {
        val startPageListJsonStr = UserInfoModulePrefs.orgStartPageListJsonStr
        return try {
            listOf(*Gson().fromJson(startPageListJsonStr, Array<OrgStartPage>::class.java))
        } catch (e: Exception) {
            LogDelegator.w(TAG, "loadStartPageListFromSp error, msg: ${e.message}")
            null
        }
    }

    private fun loadSearchKeyFromSp(): List<String>? {
        val searchKeyListJsonStr = UserInfoModulePrefs.searchKeyList
        return try {
            listOf(*Gson().fromJson(searchKeyListJsonStr, Array<String>::class.java))
        } catch (e: Exception) {
            LogDelegator.w(TAG, "loadSearchKeyFromSp error, msg: ${e.message}")
            null
        }
    }

    /**
     * Gson writes a null config as the text "null", which reads back as null, so clearing survives
     * a restart.
     */
    private fun saveUserConfigToSp(userConfig: UserConfig?) {
        try {
            val userConfigJsonStr = Gson().toJson(userConfig)
            UserInfoModulePrefs.userConfigJsonStr = userConfigJsonStr
        } catch (e: Exception) {
            LogDelegator.w(TAG, "saveUserConfigToSp error, msg: ${e.message}")
        }
    }

    private fun saveMemberInfoToSp(memberInfo: MemberInfo?) {
        try {
            val memberInfoJsonStr = Gson().toJson(memberInfo)
            UserInfoModulePrefs.memberInfoJsonStr = memberInfoJsonStr
        } catch (e: Exception) {
            LogDelegator.w(TAG, "saveMemberInfoToSp error, msg: ${e.message}")
        }
    }

    private fun saveStartPageListToSp(startPageList: List<OrgStartPage>?) {
        try {
            val startPageListStr = Gson().toJson(startPageList)
            UserInfoModulePrefs.orgStartPageListJsonStr = startPageListStr
        } catch (e: Exception) {
            LogDelegator.w(TAG, "saveStartPageListToSp error, msg: ${e.message}")
        }
    }

    /**
     * Written with apply(), so the disk write finishes later, into the separate account
     * preferences file that loadAccountInfoFromSp() reads.
     */
    private fun saveAccountInfoToSp(accountInfo: UserInfo?) {
        try {
            val accountInfoStr = Gson().toJson(accountInfo)
            AppConfigDelegate.getContext().getSharedPreferences("sp_name_user_info", Context.MODE_PRIVATE).edit()
                .putString(UserInfoModulePrefs.userInfoKey, accountInfoStr).apply()
        } catch (e: Exception) {
            LogDelegator.w(TAG, "saveAccountInfoToSp error, msg: ${e.message}")
        }
    }

    private fun saveSearchKeyToSp(searchKeyList: List<String>?) {
        try {
            val searchKeyListStr = Gson().toJson(searchKeyList)
            UserInfoModulePrefs.searchKeyList = searchKeyListStr
        } catch (e: Exception) {
            LogDelegator.w(TAG, "saveSearchKeyToSp error, msg: ${e.message}")
        }
    }

    /**
     * Loaded by init(), cleared on logout and guarded by hasAsynInit like the other cached fields.
     */
    private var startPageList: List<OrgStartPage>? = null
    private var searchKeyList: List<String>? = null

    /**
     * Looks the member's orgID up in the account's orgMap; null if either object is missing or the
     * org isn't in the map.
     */
    override fun currentInstitution(): Org? {
        return currentSelfUserInfo()?.orgMap?.get(currentMemberInfo()?.orgID)
    }

    /**
     * Double-checked: the unlocked null test skips the lock on the common path, and the locked
     * retest stops two threads from both loading. The same pattern recurs in the other guarded
     * getters.
     */
    override fun currentMemberCalendarConfig(): CalendarConfig? {
        if (currentUserConfig == null) {
            synchronized(lockObj) {
                if (currentUserConfig == null && !hasAsynInit) {
                    currentUserConfig = loadUserConfigForMemberFromSp()
                }
            }
        }
        return currentUserConfig?.calendarConfig
    }

    /**
     * An empty string, not null, when there is no member.
     */
    override fun currentMemberId(): String {
        return currentMemberInfo()?.let { it.getMemberKey() } ?: ""
    }

    override fun currentMemberInfo(): MemberInfo? {
        if (currentMemberInfo == null) {
            synchronized(lockObj) {
                // Unlike the other getters, this reloads whenever the field is null and the user is
                // logged in, even after init.
                if (currentMemberInfo == null && !isVisitor()) {
                    currentMemberInfo = loadMemberInfoFromSp()
                }
            }
        }

        // Logs on every call, including calls from the request hook on each request.
        LogDelegator.i(TAG, "currentMemberInfo is $currentMemberInfo," +
                " currentThreadName ${Thread.currentThread().name}")
        return currentMemberInfo
    }

    /**
     * Read straight from preferences on each call; this value is never cached.
     */
    override fun currentMemberSelectNavigationId(): String {
        return UserInfoModulePrefs.selectNavigationId
    }

    /**
     * Shares currentUserConfig and its loading rule with currentMemberUserConfig() and
     * currentMemberCalendarConfig().
     */
    override fun currentMemberSideBarConfig(): SideBarConfig? {
        if (currentUserConfig == null) {
            synchronized(lockObj) {
                if (currentUserConfig == null && !hasAsynInit) {
                    currentUserConfig = loadUserConfigForMemberFromSp()
                }
            }
        }
        return currentUserConfig?.sideBarConfig
    }

    override fun currentMemberUserConfig(): UserConfig? {
        if (currentUserConfig == null) {
            synchronized(lockObj) {
                if (currentUserConfig == null && !hasAsynInit) {
                    currentUserConfig = loadUserConfigForMemberFromSp()
                }
            }
        }
        return currentUserConfig
    }

    override fun currentOrgStartPageList(): List<OrgStartPage>? {
        if (startPageList == null) {
            synchronized(lockObj) {
                if (startPageList == null && !hasAsynInit) {
                    startPageList = loadStartPageListFromSp()
                }
            }
        }
        return startPageList
    }

    /**
     * Null when no member is cached or loadable, as for a visitor.
     */
    override fun currentRole(): Int? {
        return currentMemberInfo()?.memberRole
    }

    /**
     * Loads the account only before init's load has run; after logout it stays null until
     * updateCurrentUserInfo().
     */
    override fun currentSelfUserInfo(): UserInfo? {
        if (currentAccountInfo == null) {
            synchronized(lockObj) {
                if (currentAccountInfo == null && !hasAsynInit) {
                    currentAccountInfo = loadAccountInfoFromSp()
                }
            }
        }

        LogDelegator.i(TAG, "currentUserInfo is $currentAccountInfo")
        return currentAccountInfo
    }

    /**
     * Unlike the guarded getters, any empty value (null or "") triggers a fresh preferences read,
     * whether or not init has run.
     */
    override fun getOnlineServiceUrl(): String? {
        if (TextUtils.isEmpty(onlineServiceUrl)) {
            synchronized(lockObj) {
                onlineServiceUrl = UserInfoModulePrefs.onlineServiceUrl
            }
        }
        return onlineServiceUrl
    }

    /**
     * Reads the field, not currentMemberInfo(), so it gives false when member info hasn't been
     * loaded yet.
     */
    override fun isPersonalVersion(): Boolean {
        return currentMemberInfo?.cloudIndividualVersion ?: false
    }

    /**
     * The single login test behind member reloading, the visitor flag and whether updates are
     * persisted.
     */
    override fun isVisitor(): Boolean {
        return !IAccountInfoDelegator.isLogin()
    }

    override fun searchKeywordList(): List<String>? {
        if (searchKeyList == null) {
            synchronized(lockObj) {
                if (searchKeyList == null && !hasAsynInit) {
                    searchKeyList = loadSearchKeyFromSp()
                }
            }
        }
        return searchKeyList
    }

    /**
     * Memory changes under the lock before returning; persisting is queued and skipped for
     * visitors, so a visitor's value lives only until memory is cleared.
     */
    override fun updateCurrentMemberInfo(memberInfo: MemberInfo?) {
        synchronized(lockObj) {
            currentMemberInfo = memberInfo
            updateCount++
        }
        if (!isVisitor()) {
            EduThreadPool.io().execute {
                saveMemberInfoToSp(memberInfo)
            }
        }
    }

    override fun updateCurrentUserInfo(accountInfo: UserInfo?) {
        synchronized(lockObj) {
            currentAccountInfo = accountInfo
            updateCount++
        }
        if (!isVisitor()) {
            EduThreadPool.io().execute {
                saveAccountInfoToSp(accountInfo)
            }
        }
    }

    /**
     * Null is stored as an empty string, which currentMemberSelectNavigationId() then returns.
     */
    override fun updateMemberSelectNavigationId(navigationId: String?) {
        UserInfoModulePrefs.selectNavigationId = navigationId.orEmpty()
    }

    /**
     * Persisted even for visitors, and null is stored as an empty string, which
     * getOnlineServiceUrl() treats as unset.
     */
    override fun updateOnlineServiceUrl(onlineServiceUrl: String?) {
        synchronized(lockObj) {
            this.onlineServiceUrl = onlineServiceUrl
            updateCount++
        }
        EduThreadPool.io().execute {
            UserInfoModulePrefs.onlineServiceUrl = onlineServiceUrl.orEmpty()
        }
    }

    /**
     * Same order as the other updates: set memory and count under the lock, then persist
     * off-thread only when logged in.
     */
    override fun updateOrgStartPageList(startPageList: List<OrgStartPage>?) {
        synchronized(lockObj) {
            this.startPageList = startPageList
            updateCount++
        }
        if (!isVisitor()) {
            EduThreadPool.io().execute {
                saveStartPageListToSp(startPageList)
            }
        }
    }

    override fun updateSearchKeyList(searchKeyList: List<String>?) {
        synchronized(lockObj) {
            this.searchKeyList = searchKeyList
            updateCount++
        }
        if (!isVisitor()) {
            EduThreadPool.io().execute {
                saveSearchKeyToSp(searchKeyList)
            }
        }
    }

    /**
     * Replaces the single cached config that the side-bar, calendar and user-config getters all
     * read.
     */
    override fun updateUserConfigByRole(memberId: String?, userConfig: UserConfig?) {
        synchronized(lockObj) {
            currentUserConfig = userConfig
            updateCount++
        }
        if (!isVisitor()) {
            EduThreadPool.io().execute {
                saveUserConfigToSp(userConfig)
            }
        }
    }
}
