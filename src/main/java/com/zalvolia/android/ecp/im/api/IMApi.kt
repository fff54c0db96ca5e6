/*
 * Declares the IM module's service contract, plus a companion of static helpers that other modules
 * call without an IMApi instance. The interface methods enter chat rooms, create single or group
 * conversations, open the class-group creation page and dissolve groups. enterChatroom, the two
 * create methods and dissolveGroup report back through onSuccess and an IMException onError
 * callback. The companion keeps no state of its own. Any resource, color, dimension or permission
 * lookup that takes no Context goes through the Application returned by getApplication. Its
 * helpers cover navigation-list section checks keyed on fixed item ids, EcpApiService RPC
 * wrappers, TextView and avatar binding, int-enum JSON conversion and chat-item lookup.
 */
package com.zalvolia.android.ecp.im.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.im.api.exception.IMException
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType
import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.zalvolia.android.ecp.main.frame.api.IFloatWindowManager
import com.zalvolia.android.ecp.model.AttendeeListReq
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.GetClassGroupsReq
import com.zalvolia.android.ecp.model.GetClassGroupsResp
import com.zalvolia.android.ecp.model.GetUserConfigReq
import com.zalvolia.android.ecp.model.GetUserConfigResp
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.model.MGetUserInfoReq
import com.zalvolia.android.ecp.model.MGetUserInfoResp
import com.zalvolia.android.ecp.model.ResourceCreateRequest
import com.zalvolia.android.ecp.model.ResourceCreateResponse
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp
import com.zalvolia.android.ecp.model.UnsubscribeCalendarReq
import com.zalvolia.android.ecp.model.UnsubscribeCalendarResp
import com.zalvolia.android.ecp.model.UpdateApplicationCardReq
import com.zalvolia.android.ecp.model.UpdateApplicationCardResp
import com.zalvolia.android.ecp.model.UpdateEventReq
import com.zalvolia.android.ecp.model.UpdateEventResp
import com.zalvolia.android.ecp.model.UpdateUserConfigReq
import com.zalvolia.android.ecp.model.UpdateUserConfigResp
import com.zalvolia.android.ecp.model.UserType
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.scale
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import org.json.JSONObject
import app.rpc.EcpApiService
import app.download.request.DownloadRequest
import home.tabs.LayoutFragment
import app.navigation.model.EmptyNavItem
import app.navigation.model.ModelNavItem
import app.navigation.model.NavItem
import app.navigation.model.NavigationBarModel
import chat.item.locator.ItemLocator
import chat.item.locator.ItemLookup
import chat.item.model.ChatItem
import chat.item.model.MsgItem
import menu.item.MenuItemModel
import menu.item.ReactionAction
import com.client.android.core.im.module.chat.menu.reaction.ReactionMenuItem
import app.im.value.impl.CharSequenceRequest
import app.im.value.impl.LifecycleHolder
import app.im.value.impl.LifecycleHolders
import app.im.value.impl.LoadRequest
import app.im.value.impl.TargetFactory
import app.im.value.impl.ValueExtractor
import app.statusbar.StatusBarCompat
import com.github.promeg.pinyinhelper.Pinyin
import com.platform.download.task.ext.getTaskKey
import app.image.listener.ImageResultCallback
import app.rpc.invoke.RpcService
import app.rpc.invoke.callback.RpcCallback
import com.platform.view.image.loadImage
import java.lang.reflect.Type
import java.util.Locale

/**
 * Implementations must supply all six methods below. enterChatroom's defaults (0L ids, empty
 * conversationId, null callbacks) let a caller pass only the identifier it has, and
 * enterWhenConversationValid defaults to true.
 */
interface IMApi : IService {

    /**
     * @return IMFragment 的实例
     */
    fun getIMFragment(): LayoutFragment

    /**
     * 直接进入到某个 chatRoom
     */
    fun enterChatroom(
        conversationShortId: Long = 0L,
        conversationId: String = "",
        msgIndex: Long = 0L,
        msgId: Long = 0L,
        onSuccess: (() -> Unit)? = null,
        onError: ((IMException) -> Unit)? = null,
        enterWhenConversationValid: Boolean = true
    )

    /**
     * 路由到进入新的 chatRoom
     */
    fun createSingleConversation(
        uid: Long,
        onSuccess: (() -> Unit)? = null,
        onError: ((IMException) -> Unit)? = null
    )

    /**
     * 路由到新建聊天群
     *
     * @param uidList  群成员列表
     * @param type     群类型
     * @param name     群名
     * @param classId  班级群专用对应的班级id
     * @param orgId    所属组织id
     */
    fun createGroupConversation(
        uidList: List<Long>,
        type: CreateGroupType,
        name: String,
        classId: Long,
        orgId: Long,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    )

    /**
     * 路由到新建班级群
     */
    fun enterCreateClassGroupPage(
        context: Context,
        classId: Long,
        className: String,
        memberCount: Int,
        hasTeacherStudentGroup: Boolean,
        hasFamilySchoolGroup: Boolean,
        orgId: Long
    )

    /**
     * 解散群组
     *
     * @param conversationShortId 群组id
     * @param conversationId      群会话id
     * @param onSuccess           成功回调
     * @param onError             错误回调
     */
    fun dissolveGroup(
        conversationShortId: Long,
        conversationId: String,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    )

    companion object IMApiHelper {
            @JvmStatic
            fun getApplication(): Application = AppConfigDelegate.getApplication()

            /** Reports the event through the tracker; a missing name or params is sent empty. */
            @JvmStatic
            fun reportEventOrDefault(tracker: EcpTrackDelegate, event: String?, params: JSONObject?) =
                tracker.reportEventOrDefault(event.orEmpty(), params ?: JSONObject())

            // Returns the same EnvManagerDelegator value as getAdminBoeHeader below.
            @JvmStatic
            fun getEnvAdminBoeHeader(): String = EnvManagerDelegator.getAdminBoeHeader()

            fun getEnvAdminPpeHeader(): String = EnvManagerDelegator.getAdminPPEHeader()

            // Resolves against the given Context's Resources, so a caller can use an Activity's
            // resources instead of the Application ones that getColorCompat uses.
            @JvmStatic
            fun getColorFromContext(context: Context, colorId: Int): Int =
                context.resources.getColor(colorId)

            // Always resolves against the Application; an unknown id makes Resources throw
            // Resources.NotFoundException.
            @JvmStatic
            fun getColorCompat(colorId: Int): Int = getApplication().resources.getColor(colorId)

            // Gives the whole state list rather than a single color, and the result is nullable as
            // AppCompatResources declares it.
            @JvmStatic
            fun getColorStateList(colorId: Int): ColorStateList? =
                AppCompatResources.getColorStateList(getApplication(), colorId)

            @JvmStatic
            fun getAdminBoeHeader(): String = EnvManagerDelegator.getAdminBoeHeader()

            /**
             * Gives -1 when the list is null or no model's id equals name. Otherwise it gives
             * the first match.
             */
            @JvmStatic
            fun indexOfName(list: List<NavigationBarModel>?, name: String?): Int = list?.map{
                // Ids are compared with equals, so matching is exact and case-sensitive, and only
                // the first equal id counts.
                it.id
            }?.indexOf(name) ?: -1

            // Measures synchronously with width AT_MOST 1 shl 29 (536870912 px, which fits the
            // size bits of a MeasureSpec) and height UNSPECIFIED. The result is the view's own
            // preferred width. It can be used before layout, and it replaces whatever measured
            // size the view had.
            @JvmStatic
            fun measureViewWidth(view: View): Int {

                // measure with an effectively unbounded width
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        1 shl 29,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.UNSPECIFIED
                )

                return view.measuredWidth
            }

            // The !! turns a null result into a NullPointerException, so callers get a usable
            // Drawable or an exception, never null.
            @JvmStatic
            fun getDrawableById(drawableId: Int): Drawable {
                return AppCompatResources.getDrawable(getApplication(), drawableId)!!
            }

            /**
             * 默认存在的 [TextView] 的左 [Drawable] 资源加载
             */
            @JvmStatic
            fun setLeftDrawable(
                textView: TextView,
                drawableId: Int
            ) {
                val drawable = getDrawableById(drawableId).apply {
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set here to its minimum width and height; otherwise they stay
                    // zero-sized.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                // Passing null for top, right and bottom clears any drawables already set in those
                // positions.
                textView.setCompoundDrawables(drawable, null, null, null)
            }

            @JvmStatic
            fun getFormattedString(formatId: Int, vararg args: Any?): String {
                // Context.getString formats with the default locale. Fewer args than the format's
                // placeholders makes formatting throw, and extra args are ignored.
                return getApplication().getString(formatId, *args)
            }

            // Tells whether index lies in the "more" part, from just after more_title up to but
            // not including the placeholder. Example: [main_title, A, more_title, B, C,
            // more_empty_id], where the last item is the EmptyNavItem, gives 3 until 5, so only 3
            // and 4 are true. Without an EmptyNavItem the end is items.size.
            @JvmStatic
            fun isInMoreSection(index: Int, items: List<NavItem>): Boolean {
                // With no more_title, indexOfFirst gives -1 and the section starts at index 0.
                val headRegion = items.indexOfFirst { it.id == "more_title" } + 1
                // Whether a placeholder exists is decided by type, but its position is found by
                // id. When no item has the id more_empty_id, the end is -1 and every index gives
                // false.
                val tailRegion = if (items.any { it is EmptyNavItem }) {
                    items.indexOfFirst { it.id == "more_empty_id" }
                } else {
                    items.size
                }
                return index in headRegion until tailRegion
            }

            // Covers the indices strictly between main_title and more_title. Example: [main_title,
            // A, B, more_title] gives 1 until 3, so 1 and 2. Without more_title the end is -1 and
            // no index counts; without main_title the start is 0.
            @JvmStatic
            fun isInMainSection(index: Int, items: List<NavItem>): Boolean {
                val headRegion = items.indexOfFirst { it.id == "main_title" } + 1
                val tailRegion = items.indexOfFirst { it.id == "more_title" }
                return index in headRegion until tailRegion
            }

            // Recognises "more" entries by title, not id. checkAndUpdateMoreEmptyItemInCopy relies
            // on this to decide whether the placeholder item is needed.
            @JvmStatic
            fun isMoreTypeItem(item: NavItem): Boolean {
                return item is ModelNavItem && item.title == "more_type"
            }

            @JvmStatic
            fun isMoreTitleAt(index: Int, items: List<NavItem>): Boolean {
                // With no more_title, indexOfFirst gives -1, so every valid index gives false.
                return index == items.indexOfFirst { it.id == "more_title" }
            }

            @JvmStatic
            fun dpToPx(context: Context, dpValue: Float): Int {

                val metrics = context.resources.displayMetrics

                // Adding 0.5 before toInt rounds positive results to the nearest pixel: density
                // 2.75 and 10 dp give 27.5 + 0.5 = 28.
                return (metrics.density * dpValue + 0.5f).toInt()
            }

            @JvmStatic
            fun getFloatWindowManager(): IFloatWindowManager {
                // The !! throws NullPointerException when impl finds no IFloatWindowManager.
                return impl(IFloatWindowManager::class)!!
            }

            @JvmStatic
            fun buildSearchItems(items: List<NavigationBarModel>, keyword: String): List<ModelNavItem> {
                // Presized to items.size. Every model becomes one ModelNavItem in the same order,
                // and all of them share the same keyword.
                val result = ArrayList<ModelNavItem>(items.size)
                for (item in items) {
                    result.add(ModelNavItem(item, keyword))
                }
                return result
            }

            /**
             * Any non-emoji model with a null iconDrawable makes the !! throw. Order of the remaining
             * models is kept.
             */
            @JvmStatic
            fun <T> buildMenuItems(context: Context, models: List<MenuItemModel>): List<ReactionMenuItem> {
                val result = ArrayList<ReactionMenuItem>()
                for (model in models) {
                    // 表情回复不作为菜单项
                    if (model.id == MessageMenuType.ID_EMOJI.value) {
                        continue
                    }
                    // Each kept model gets its own ReactionAction, and its menu item takes the
                    // model's label and icon unchanged.
                    val action = ReactionAction(model)
                    result.add(ReactionMenuItem(model.label, model.iconDrawable!!, action))
                }
                return result
            }

            @JvmStatic
            fun launchUserCard(userId: Long) {
                // The Application, not an Activity, is passed as the Context for opening the card.
                ContactsDelegate.launchUserCard(getApplication(), userId)
            }

            // <editor-fold defaultstate="collapsed" desc="Ecp相关网络请求">
            /**
             * AttendeeList
             */
            @JvmStatic
            fun getAttendeeList(req: AttendeeListReq): AttendeeListResp =
                getAccountService().listAttendees(req)

            /**
             * 订阅日历列表
             */
            @JvmStatic
            fun subscribeCalendarList(req: SubscribeCalendarListReq): SubscribeCalendarListResp =
                getAccountService().listSubscribeCalendars(req)

            /**
             * 取消订阅日历
             */
            @JvmStatic
            fun unsubscribeCalendar(req: UnsubscribeCalendarReq): UnsubscribeCalendarResp =
                getAccountService().unsubscribeCalendar(req)

            /**
             * create资源
             */
            @JvmStatic
            fun createResource(
                req: ResourceCreateRequest,
                callback: RpcCallback<ResourceCreateResponse>
            ) {
                // The result arrives through callback, whereas getAttendeeList,
                // subscribeCalendarList, unsubscribeCalendar and getClassGroups return the
                // response to the caller. Every wrapper below this one uses the callback form.
                getAccountService().createResource(req, callback)
            }

            /**
             * 获取群列表
             */
            @JvmStatic
            fun getClassGroups(req: GetClassGroupsReq): GetClassGroupsResp =
                getAccountService().getClassGroups(req)

            /**
             * 更新日程
             */
            @JvmStatic
            fun updateEvent(req: UpdateEventReq, callback: RpcCallback<UpdateEventResp>) {
                getAccountService().updateEvent(req, callback)
            }

            /***
             * 更新应用卡片
             */
            @JvmStatic
            fun updateApplicationCard(
                req: UpdateApplicationCardReq,
                callback: RpcCallback<UpdateApplicationCardResp>
            ) {
                getAccountService().updateApplicationCard(req, callback)
            }

            /**
             * 获取用户配置
             */
            @JvmStatic
            fun getUserConfig(
                req: GetUserConfigReq,
                callback: RpcCallback<GetUserConfigResp>
            ) {
                getAccountService().getUserConfig(req, callback)
            }

            /**
             * 更新用户配置
             */
            @JvmStatic
            fun updateUserConfig(
                req: UpdateUserConfigReq,
                callback: RpcCallback<UpdateUserConfigResp>
            ) {
                getAccountService().updateUserConfig(req, callback)
            }

            /**
             * 获取用户信息
             */
            @JvmStatic
            fun getUserInfo(req: MGetUserInfoReq, callback: RpcCallback<MGetUserInfoResp>) {
                // Forwards to the service's getUsersInfo under a different name.
                getAccountService().getUsersInfo(req, callback)
            }

            /***
             * 获取[EcpApiService]
             */
            @JvmStatic
            fun getAccountService(): EcpApiService =
                RpcService.createClient(EcpApiService::class.java)
            // </editor-fold>

            @JvmStatic
            fun getDownloadedFilePath(download: DownloadRequest): String {
                // Returns DownloaderDelegate's task key for the request, as given by the
                // getTaskKey extension; no file-system path is built here.
                return DownloaderDelegate.getTaskKey(download)
            }

            @JvmStatic
            fun postOnAnimationSafely(view: View, runnable: Runnable) {
                // Hands runnable to View.postOnAnimation, which runs it on the UI thread at the
                // next animation frame. Nothing else is checked here.
                view.postOnAnimation(runnable)
            }

            /**
             * 往 TextView 设置消息高亮
             *
             * @param textView textView
             * @param text 高亮前的文案
             * @param textWidth textView的宽度
             */
            @JvmStatic
            fun highlightMatchText(textView: TextView, text: String?, textWidth: Int? = null) {
                // The debug line logs the raw text, markers included, under the label textView.
                LogDelegator.d("highLightText", "textView=$text, textWidth=$textWidth")
                // Spans are built only when both <em> and </em> appear somewhere. Null or unmarked
                // text is set unchanged and the method ends.
                if (text == null || !text.contains("<em>") || !text.contains("</em>")) {
                    textView.text = text
                    return
                }

                // Newlines become spaces before any index is taken, so every position below refers
                // to this flattened text. The local var shadows the parameter.
                var text: String = text.replace("\n", " ")
                textWidth?.let {
                    // 对截断字进行处理：高亮字符前文字过多时截断开头
                    it.let {
                        // Only the first <em> decides truncation. textWidth / textSize, a float
                        // division, estimates how many characters fit on one line.
                        val highlightPosition = text.indexOf("<em>")
                        // Example: textWidth 300 and textSize 30 fit about 10 characters, so the
                        // threshold is 8. An <em> at 20 gives cutLength 15, the first 15
                        // characters become "...", and <em> moves to 8, keeping five characters
                        // between the dots and the highlight. At position exactly 5, cutLength is
                        // 0 and "..." is only prepended.
                        if (highlightPosition >= (it / textView.textSize) - 2 && highlightPosition >= 5) {
                            val cutLength = highlightPosition - 3 - 2
                            text = text.replaceRange(0, cutLength, "...")
                        }
                    }
                }
                // Each pair holds the start and end of one highlight in the marker-free text.
                // Example: "a<em>bc</em>d" gives start 1, then "abc</em>d" gives end 3, leaving
                // "abcd" with span [1, 3) over "bc".
                val markPair = mutableListOf<Pair<Int, Int>>()
                // The loop ends because every pass removes one <em>.
                while (text.indexOf("<em>") >= 0) {
                    val markStart = text.indexOf("<em>")
                    text = text.replaceFirst("<em>", "")
                    // This index is taken after <em> is removed but before </em> is, so it already
                    // fits the final text. When no </em> is left, it is -1.
                    val markEnd = text.indexOf("</em>")
                    text = text.replaceFirst("</em>", "")
                    markPair.add(Pair(markStart, markEnd))
                }
                val spannableString = SpannableString(text)
                for (mark in markPair) {
                    // The end is clamped to the text length, and a pair whose start lies past its
                    // end, such as one with end -1, is skipped.
                    val end = mark.second.coerceAtMost(spannableString.length)
                    if (mark.first > end) continue
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the
                    // color and text inserted at its end does not. The color comes from resource
                    // c_E64C44 through the getColor extension.
                    spannableString.setSpan(
                        ForegroundColorSpan(R.color.c_E64C44.getColor()),
                        mark.first,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spannableString
            }

            @JvmStatic
            fun isActivityAlive(activity: Activity?): Boolean {
                // isFinishing turns true once finish() has been called, before onDestroy, so an
                // activity on its way out already counts as not alive, as does null.
                return activity != null && !(activity.isDestroyed || activity.isFinishing)
            }

            @JvmStatic
            fun setTruncatedNameWithSuffix(
                textView: TextView,
                appName: String,
                suffix: String,
                maxWidth: Int = textView.maxWidth,
                limit: Int = 4
            ) {
                if (suffix.isEmpty()) {
                    textView.text = appName
                } else {
                    var name = ""
                    // A suffix of at most limit characters is shown whole or not at all.
                    if (suffix.length <= limit) {
                        name = "$appName($suffix)"
                        if (textView.paint.measureText(name) > maxWidth) {
                            name = ""
                        }
                    } else {
                        // Longer suffixes are tried from length-1 characters down to limit
                        // characters, and the first that fits wins. Example: limit 4 and "ABCDEFG"
                        // try "ABCDEF…", "ABCDE…", then "ABCD…"; if none fits, name stays empty.
                        // The untruncated suffix is never tried in this branch.
                        for (i in suffix.length - 1 downTo limit) {
                            name =
                                "$appName(${suffix.subSequence(0, i)}\u2026)"
                            if (textView.paint.measureText(name) <= maxWidth) {
                                break
                            }
                            // Cleared so that if the last attempt does not fit, the fallback below
                            // applies rather than an over-wide name.
                            name = ""
                        }
                    }
                    // Any case that left name empty falls back to appName alone.
                    textView.text = name.ifEmpty { appName }
                }
            }

            @JvmStatic
            fun checkZoomRange(
                minimumzoom: Float,
                mediumzoom: Float,
                maximumzoom: Float
            ) {
                // Requires strictly minimum < medium < maximum; require throws
                // IllegalArgumentException with the given message. Because it is written as !(a >=
                // b), a NaN argument passes, since every comparison with NaN is false.
                require(!(minimumzoom >= mediumzoom)) { "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" }
                require(!(mediumzoom >= maximumzoom)) { "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value" }
            }

            // Pairs the TextView with the LifecycleHolder that LifecycleHolders gives for owner.
            // The pair is the first argument bindTextWithLifecycle takes.
            @JvmStatic
            fun pairViewWithOwner(
                view: TextView,
                owner: LifecycleOwner
            ) = Pair(LifecycleHolders.holderFor(owner), view)

            @JvmStatic
            fun bindTextWithLifecycle(
                lifecycleAndText: Pair<LifecycleHolder, TextView>,
                ids: List<Long>,
                extractor: ValueExtractor<CharSequence>
            ) {
                // The holder gives the request both its owner's lifecycleScope and itself, and the
                // shared LifecycleHolders.cache goes in alongside ids and extractor.
                val holder = lifecycleAndText.first
                val request: LoadRequest<CharSequence> = CharSequenceRequest(
                    ids,
                    extractor,
                    holder.owner.lifecycleScope,
                    LifecycleHolders.cache,
                    holder
                )
                // TargetFactory.targetBinder wraps the TextView as the destination that receives
                // the CharSequence result.
                request.into(TargetFactory.targetBinder<TextView, CharSequence>(lifecycleAndText.second))
            }

            @JvmStatic
            fun loadGroupAvatar(view: ImageView, avatarUrl: String?, groupType: GroupType?) {
                // Organization icon for Department and Inner, class icon for HomeSchool,
                // TeacherStudent and Banji, and the generic icon for any other value, null
                // included.
                val default: Int = when (groupType) {
                    GroupType.Department,
                    GroupType.Inner -> R.drawable.ic_group_avatar_default_organization
                    GroupType.HomeSchool,
                    GroupType.TeacherStudent,
                    GroupType.Banji -> R.drawable.ic_group_avatar_default_class
                    else -> R.drawable.ic_group_avatar_default
                }
                // The same fallback resource is passed as both drawable arguments of loadImage.
                view.loadImage(avatarUrl, default, default)
            }

            @JvmStatic
            fun loadDefaultAvatar(view: ImageView, avatarUrl: String?, loadImgCallback: ImageResultCallback? = null) {
                // Same pattern with one fixed default avatar for both drawable arguments;
                // loadImgCallback is passed on by name as imageResultCallback.
                view.loadImage(avatarUrl, R.drawable.ic_im_default_avatar, R.drawable.ic_im_default_avatar, imageResultCallback = loadImgCallback)
            }

            @JvmStatic
            fun hasAllPermissions(permissions: Array<String>): Boolean {
                val context = getApplication()
                // Stops at the first permission that is not granted, and an empty array gives
                // true.
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
                return true
            }

            // The Bot branch resets visibility, text, color and background, so a recycled view
            // that the else branch had hidden comes back fully styled.
            @JvmStatic fun bindRobotTag(view: TextView, type: UserType?) {
                // Any type other than Bot, including null, hides the tag.
                when (type) {
                    UserType.Bot -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_robot_account)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_yellow))
                        view.setBackgroundResource(R.drawable.bg_tag_yellow)
                    }
                    else -> view.visibility = View.GONE
                }
            }

            // Department and Inner share blue text and background, and HomeSchool, TeacherStudent
            // and Banji share green, each with its own string. Any other value, null included,
            // hides the view.
            @JvmStatic fun bindGroupTag(view: TextView, groupType: GroupType?) {
                when (groupType) {
                    GroupType.Department -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_department_group)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_blue))
                        view.setBackgroundResource(R.drawable.bg_tag_service_blue)
                    }
                    GroupType.Inner -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_inner_group)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_blue))
                        view.setBackgroundResource(R.drawable.bg_tag_service_blue)
                    }
                    GroupType.HomeSchool -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_home_school_group)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_green))
                        view.setBackgroundResource(R.drawable.bg_tag_service_green)
                    }
                    GroupType.TeacherStudent -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_teacher_student_group)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_green))
                        view.setBackgroundResource(R.drawable.bg_tag_service_green)
                    }
                    GroupType.Banji -> {
                        view.visibility = View.VISIBLE
                        view.setText(R.string.im_class_group)

                        view.setTextColor(getColorCompat(R.color.im_tag_text_color_green))
                        view.setBackgroundResource(R.drawable.bg_tag_service_green)
                    }
                    else -> view.visibility = View.GONE
                }
            }

            @JvmStatic
            fun applyStatusBarPadding(view: View) {
                val statusBarHeight = StatusBarCompat.getStatusBarHeight(view.context)
                // Top padding becomes the status bar height and bottom padding 0, while left and
                // right stay; a second call just overwrites the padding.
                view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, 0)
                // Adding the same amount to a fixed height keeps the area below the padding
                // unchanged. Unlike the padding, this adds up on every call, and it needs
                // layoutParams already set.
                view.layoutParams.height += statusBarHeight
            }

            @JvmStatic
            fun setMaxWidthForItem(
                layout: ConstraintLayout,
                item: UserMsgItem<*>
            ) {
                // Self and other messages get separate caps, computed per item by
                // getMaxBubbleWidth.
                layout.maxWidth = getMaxBubbleWidth(item)
            }

            @JvmStatic
            fun getScreenHeight(context: Context): Int {
                // 强转为 WindowManager
                val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // 创建一个 DisplayMetrics 对象存储计算数据
                val metrics = DisplayMetrics()
                // 当前屏幕绑定到 DisplayMetrics 上
                windowManager.defaultDisplay.getRealMetrics(metrics)
                // 返回视图的总高度（屏幕的真实高度包括虚拟导航栏）
                return metrics.heightPixels
            }

            // Returns a modified copy and leaves items untouched. With no more-type item, no
            // EmptyNavItem and isChinaServer true, an EmptyNavItem is appended. With at least one
            // more-type item, every item whose id is more_empty_id is removed. In all other cases
            // the copy comes back unchanged.
            @JvmStatic
            fun checkAndUpdateMoreEmptyItemInCopy(items: List<NavItem>, isChinaServer: Boolean): List<NavItem> {
                val shadowItems = items.toMutableList()
                val moreItems = shadowItems.filter { isMoreTypeItem(it) }.toMutableList()
                if (moreItems.isEmpty()) {
                    val isContainEmpty = shadowItems.any { it is EmptyNavItem }
                    if (!isContainEmpty && isChinaServer) {
                        shadowItems.add(shadowItems.size, EmptyNavItem())
                        return shadowItems
                    }
                }

                if (moreItems.isNotEmpty()) {
                    shadowItems.removeAll { it.id == "more_empty_id" }
                }
                return shadowItems
            }

            // The enum goes out as whatever int serializer.getValue maps it to, serialized by the
            // Gson context.
            @JvmStatic
            fun <T> serializeIntEnum(
                serializer: IntEnumSerializer<T>,
                src: T,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement = context.serialize(serializer.getValue(src))

            // Linear search returns the first value whose int equals json.asInt. No match logs a
            // warning and falls back to values[0], as does a JsonParseException; with an empty
            // values list, values[0] throws.
            @JvmStatic
            fun <T> deserializeIntEnum(
                serializer: IntEnumSerializer<T>,
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): T {
                val values = serializer.getValues()
                return try {
                    values.forEach { enum ->
                        if (serializer.getValue(enum) == json.asInt) {
                            /**
                             * This return is non-local: it leaves deserializeIntEnum from inside
                             * the forEach lambda.
                             */
                            return enum
                        }
                    }

                    LogDelegator.w("IntEnumSerializer", "getEnum: no found " + json + ", return first")
                    values[0]
                } catch (e: JsonParseException) {
                    LogDelegator.e("IntEnumSerializer", e, "deserialize: error, return first")
                    values[0]
                }
            }

            /// 解析聊天消息的Item
            @JvmStatic
            fun getTypedItem(loop: ItemLookup, msgGroup: List<ChatItem>, position: Int): MsgItem? {
                // The safe cast gives null when findAt returns null or any ChatItem that is not a
                // MsgItem.
                return loop.findAt(msgGroup, position) as? MsgItem
            }

            @JvmStatic
            fun getItemSafely(lookup: ItemLookup, msgGroup: List<ChatItem?>, index: Int): ChatItem? {
                // Out-of-range indices, negatives included, give null instead of throwing. A null
                // entry inside the list also comes back as null, so the result does not tell the
                // two apart.
                return if (index in msgGroup.indices) msgGroup[index] else null
            }

            // The cap is the smaller of this side's dimension resource and the screen width minus
            // a side-specific margin.
            @JvmStatic
            fun getMaxBubbleWidth(item: UserMsgItem<*>): Int {
                // width
                val w1 = getDimensionValue(if (item.isSelf) R.dimen.im_msg_max_width_right else R.dimen.im_msg_max_width_left).toInt()
                // max width
                val displayWidth = getApplication().resources.displayMetrics.widthPixels
                // Self messages reserve 95 dp and others 70 dp, before scale and density apply.
                val margin = if (item.isSelf) 95 else 70
                val density = AppConfigDelegate.getApplication().resources.displayMetrics.density
                // Example: width 1080 px, density 3, a self message and scale 1 give 3 * 95 + 0.5
                // = 285.5, truncated to 285, so w2 = 795 and the result is min(w1, 795).
                val w2 = displayWidth - (density * margin * scale + 0.5f).toInt()
                // return
                return if (w1 > w2) w2 else w1
            }

            @JvmStatic
            fun getDimensionValue(dimenId: Int): Float {
                // getDimension returns pixels scaled for the display but not rounded;
                // getMaxBubbleWidth truncates them with toInt.
                return getApplication().resources.getDimension(dimenId)
            }

            @JvmStatic
            fun getItemWithCheck(locator: ItemLocator, msgGroup: List<ChatItem>, index: Int): ChatItem? {
                // Delegates to getItemSafely, with the ItemLocator accepted where an ItemLookup is
                // expected.
                return getItemSafely(locator, msgGroup, index)
            }

            @JvmStatic
            fun getTypedItemOrNull(locator: ItemLocator, msgGroup: List<ChatItem>, index: Int): MsgItem? {
                // Delegates to getTypedItem, with the ItemLocator accepted where an ItemLookup is
                // expected.
                return getTypedItem(locator, msgGroup, index)
            }

            // Gives the uppercase first letter for an ASCII letter and the first character of
            // Pinyin.toPinyin for a Chinese character. Null, empty, digits, punctuation and other
            // scripts give "-1". Example: "alice" gives "A".
            @JvmStatic
            fun getFirstLetterKey(sourceName: String?): String {
                if (TextUtils.isEmpty(sourceName)) {
                    return "-1"
                }
                // TextUtils.isEmpty is true for null too, so sourceName is non-null here.
                val firstName = sourceName!![0]
                if (firstName in 'A'..'Z' || firstName in 'a'..'z') {
                    return firstName.toString().uppercase(Locale.ROOT)
                }
                // 汉字取拼音首字母
                return if (Pinyin.isChinese(firstName)) {
                    // The pinyin's first character is returned as given, without the uppercase
                    // step used for ASCII letters.
                    Pinyin.toPinyin(firstName)[0].toString()
                } else {
                    "-1"
                }
            }
        }
}
