/*
 * Collects the class-management entry points that other modules reach through the service manager,
 * together with a companion of shared helpers. The interface methods open class screens and fetch
 * class data. Their implementation is resolved at runtime by getInstance. The companion turns RPC
 * status codes into flow emissions or thrown errors, cancels RPCs with their coroutine and decides
 * whether the current user may manage a class. It also builds display strings, keys and Epoxy
 * models for class, task and conversation lists, opens H5 notice pages, swaps fragments and strips
 * or colours the em-tagged search text.
 */
package com.zalvolia.android.ecp.classmanagement.api.service

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.airbnb.epoxy.EpoxyController
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.clazz.model.JobKey
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord
import com.zalvolia.android.ecp.clazz.model.Task
import com.zalvolia.android.ecp.clazz.model.TaskType
import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassResp
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.clazz.model.BaseResp as ClazzBaseResp
import com.zalvolia.android.ecp.contact.impl.ui.member.data.ClassMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.DepartmentMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.RootDepartmentMembersLoader
import com.zalvolia.android.ecp.model.BaseResp
import com.zalvolia.android.ecp.model.CampusOrganization
import com.zalvolia.android.ecp.model.ClassOrganization
import com.zalvolia.android.ecp.model.ClassTypeFieldScope
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.CustomGroup
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GradeOrganization
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.model.PeriodValue
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.animation.openWebPage
import app.support.utils.replaceLast
import app.classmanagement.api.ClassManagementApi
import app.classmanagement.epoxy.ClassMemberInfoMarker
import app.classmanagement.epoxy.ClassTaskRecordViewModel
import app.classmanagement.epoxy.ClassTitleViewModel
import app.contact.model.item.CatalogHolder
import app.contact.model.item.ClassEntry
import app.diff.DiffAdapter
import app.rpc.invoke.RpcService
import contact.ui.state.source.CampusMembersSource
import contact.ui.state.source.ClassMembersSource
import contact.ui.state.source.GradeMembersSource
import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem
import home.tabs.HomeTabProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * 班级详情对外接口
 */
interface IClassManagementApi : HomeTabProvider, IService {

    /**
     * refreshDetail and refreshGroup default to null and needRequestCode to false, so callers may
     * pass only the context and the class.
     */
    fun enterClassDetail(
        context: Context,
        classInfo: ManagementClass,
        refreshDetail: Boolean? = null,
        refreshGroup: Boolean? = null,
        needRequestCode: Boolean = false,
    )

    fun enterClassMember(
        context: Context, managementClass: ManagementClass, notBackPressed: Boolean?,
    )

    fun enterEditClass(context: Context, classInfo: ManagementClass)

    fun enterClassGrade(context: Context, needRequestCode: Boolean)
    fun enterClassGroup(
        context: Context,
        classInfo: ManagementClass,
        group: List<ConversationCoreInfo>,
        notBackPressed: Boolean?,
    )

    fun enterClassMemberSelected(
        activity: Activity,
        requestCode: Int,
        managementClass: ManagementClass,
        needExit: Boolean?,
        notBackPressed: Boolean?,
    )

    fun enterNoticeDetail(context: Context, id: Long?, classInfo: ManagementClass?)
    fun obtainMemberListForClassSync(classId: Long): List<User>?
    fun teacherGetMyClassSync(req: TeacherGetMyClassReq): TeacherGetMyClassResp
    fun obtainIMGroupListSync(classId: Long): List<ConversationCoreInfo>

    /** Tells the screens that show a class's groups to load them again. */
    fun reloadClassGroups(context: Context, classId: Long?, isUpdateCache: Boolean)

    /**
     * The named companion lets callers use these helpers statically, as
     * IClassManagementApi.someHelper or through the ClassManagementUtils name.
     */
    companion object ClassManagementUtils {
        // Asks the service manager for the registered implementation of this interface; the result
        // is nullable, so callers must handle the case where none is registered.
        fun getInstance(): IClassManagementApi? {
            return impl(IClassManagementApi::class)
        }

        // Asks RpcService for a ClassManagementApi client on every call; the three Sync helpers
        // further down each go through this method.
        fun getClassManagementService(): ClassManagementApi {
            return RpcService.createClient(ClassManagementApi::class.java)
        }

        // Request code shared by the screens that are opened for a result and asked to refresh.
        const val REQUEST_CODE_REFRESH: Int = 1

        fun canAccess(item: MembersSourceItem): Boolean {
            // TODO 通过父层级 获取权限
            return true
        }

        // Emits value only when the response's status code equals ErrCode.Success.value. A null
        // resp makes code null, which never matches, so the call logs the code and message and
        // then throws into the collecting flow. For example, statusCode 0 with a Success value of
        // 0 emits, while any other code throws.
        suspend fun <T> FlowCollector<T>.emitIfSuccess(value: T, resp: BaseResp?) {
            val code = resp?.statusCode
            val msg = resp?.statusMessage
            if (resp?.statusCode == ErrCode.Success.value) {
                emit(value)
            } else {
                LogDelegator.w(
                    "RpcExtension",
                    "Response encountered ApiErrorException: $code $msg"
                )
                throw Throwable("statusCode: $code , statusMessage : $msg")
            }
        }

        // Same check as emitIfSuccess, but for the class model's own BaseResp type, which is a
        // different class from the shared one.
        suspend fun <T> FlowCollector<T>.emitIfSuccessClass(value: T, resp: ClazzBaseResp?) {
            val code = resp?.statusCode
            val msg = resp?.statusMessage
            if (resp?.statusCode == ErrCode.Success.value) {
                emit(value)
            } else {
                LogDelegator.w(
                    "RpcExtension",
                    "Response encountered ApiErrorException: $code $msg"
                )
                throw Throwable("statusCode: $code , statusMessage : $msg")
            }
        }

        // Chooses between two fixed app ids, depending on whether AppConfigDelegate reports the
        // BOE environment.
        fun getAppId() = if (AppConfigDelegate.isUseBoe()) {
            20272
        } else {
            20324
        }

        // The RPC id is read when this is called, not when cancellation happens. It must therefore
        // be called while the request to be cancelled is the current one, or a different call will
        // be cancelled.
        fun CancellableContinuation<*>.cancelOnCoroutineCancel() {
            val id = RpcService.getCurrentId()
            invokeOnCancellation { RpcService.cancel(id) }
        }

        // The title serves as both the Epoxy id and the key, so two headers with the same title in
        // one controller share an id.
        fun addSectionHeader(controller: EpoxyController, title: String) {
            val titleModel = ClassTitleViewModel().also {
                it.id(title)
                it.key(title)
            }
            controller.add(titleModel)
        }

        fun ClassMemberInfoMarker.bindTaskItem(
            position: Int,
            id: String,
            taskInfo: Task?,
            classInfo: ManagementClass?,
            isTop: Boolean,
        ) {
            // The receiver is force-cast, so any ClassMemberInfoMarker that is not a
            // ClassTaskRecordViewModel throws ClassCastException here.
            this as ClassTaskRecordViewModel
            id(id)
            top = isTop
            this.classInfo = classInfo
            title = taskInfo?.title
            // Only notice tasks get body text, taken from noticeContent; surveys, other types and
            // a null task all leave content null.
            content = when (taskInfo?.type) {
                TaskType.Notice.value -> taskInfo?.noticeContent?.text

                TaskType.Survey.value -> null

                else -> null
            }
        }

        // Maps a class-type scope to its label; null or any unlisted scope gives an empty string.
        fun userTypeFieldInClassDesc(fieldType: ClassTypeFieldScope?): String {
            return when (fieldType) {
                ClassTypeFieldScope.Administrative -> getString(R.string.contact_admin)
                ClassTypeFieldScope.Optional -> getString(R.string.contact_teach)
                ClassTypeFieldScope.Virtual -> "虚拟班"
                ClassTypeFieldScope.Interest -> "兴趣小班"
                else -> ""
            }
        }

        // Maps a school period to its localized label; null or any other value gives an empty
        // string.
        fun valueTypePeriodDesc(value: PeriodValue?): String {
            return when (value) {
                PeriodValue.Primary -> getString(R.string.contact_primary)
                PeriodValue.Junior -> getString(R.string.contact_junior)
                PeriodValue.Senior -> getString(R.string.contact_senior)
                else -> ""
            }
        }

        // Builds a log or diff description of a task record; nulls print as "null". For example,
        // isTop true with realTaskId 5, id 7 and orgId 3 gives "top 5 7 3".
        fun valueTypeTaskRecordDesc(
            item: Task?,
            isTop: Boolean,
            realTaskId: Long?,
        ): String {
            return if (isTop) {
                "top ${realTaskId} ${item?.id} ${item?.orgId}"
            } else {
                "${realTaskId} ${item?.id} ${item?.orgId}"
            }
        }

        // For a private class, the user may manage it only if their id is among the teachers. For
        // any other class, the decision rests only on classType and the job value passed as
        // classID. getDirectorInfo passes currentUserRole in that slot.
        fun canManageClass(
            isPrivateClass: Boolean,
            teachers: List<TeacherBriefInfo?>? = null,
            userId: Long? = null,
            classType: Int? = null,
            classID: Int? = null,
        ): Boolean {
            return when {
                isPrivateClass -> {
                    // The userId null check makes a missing user id always yield false, even when
                    // a teacher entry also has a null id.
                    val teacher = teachers?.find { userId != null && it?.iD == userId }
                    teacher != null
                }

                else -> {
                    // Admin and Teach classes require the SchoolClassDirector job and Interest
                    // classes require ClassManager; a null or unknown type returns false.
                    when (classType) {
                        ClassType.Admin.value -> classID == JobKey.SchoolClassDirector.value
                        ClassType.Teach.value -> classID == JobKey.SchoolClassDirector.value
                        ClassType.Interest.value -> classID == JobKey.ClassManager.value
                        else -> false
                    }
                }
            }
        }

        // Returns a tri-state: true for teacher, false for parent, and null when there is no
        // member info or the role is something else.
        fun isTeacherRole(): Boolean? {
            val memberRole = UserInfoDelegate.currentMemberInfo()?.memberRole
            return when (memberRole) {
                MemberRole.Teacher.value -> true
                MemberRole.Parent.value -> false
                else -> null
            }
        }


        // Always takes the non-private branch of canManageClass. Its result is a pair: the
        // director line to show first, and whether the current user can manage the class second.
        fun ManagementClass?.getDirectorInfo(): Pair<String, Boolean> {
            val canManageClass = canManageClass(
                false,
                this?.adminTeachers,
                UserInfoDelegate.currentSelfUserInfo()?.userID,
                this?.type,
                this?.currentUserRole
            )
            // A manager sees the fixed director label. Anyone else sees the admin teachers' names
            // joined by "·", with the trailing separator left by the fold handed to replaceLast to
            // remove. For example, names A, empty and B fold to "A·B·" and end up as "A·B" inside
            // the format string.
            var adminTeacherText = if (canManageClass) {
                getString(R.string.ecp_class_management_impl_school_class_director)
            } else {
                (this?.adminTeachers?.fold("") { acc, info ->
                    when {
                        // Null or empty names are skipped, so they add neither text nor a
                        // separator.
                        info?.name.isNullOrEmpty() -> acc
                        else -> acc + info?.name + "·"
                    }
                } ?: "").replaceLast("·", "").let {
                    // With no usable names, the empty string is returned as is rather than being
                    // put into the format string.
                    if (it.isNotEmpty())
                        getString(
                            R.string.ecp_class_management_impl_school_class_director_more,
                            it
                        )
                    else
                        it
                }
            }
            return adminTeacherText to canManageClass
        }

        // The member count is followed by a fixed suffix, with no pluralisation.
        fun ManagementClass.classCountText(): String {
            return "$memberCnt" + "人"
        }

        // A known class type gives "label·name"; an unknown type falls back to the name alone, or
        // "" when the name is null. For example, an Admin class named "3" gives the admin label,
        // "·" and then "3".
        fun ManagementClass.getClassTitle(): String {
            return when (type) {
                ClassType.Admin.value -> getString(R.string.ecp_class_management_impl_admin_classes)
                ClassType.Teach.value -> getString(R.string.ecp_class_management_impl_teach_classes)
                ClassType.Interest.value -> getString(R.string.ecp_class_management_impl_interest_classes)
                else -> null
            }?.let { "${it}·${name}" } ?: (name ?: "")
        }

        // Space-separated class id and organisation id, used as a description of the class.
        fun ManagementClass.classIdDesc(): String {
            return "${iD} ${orgID}"
        }


        // Task counts are looked up only when the current role is parent; teachers and unknown
        // roles always get null.
        fun Map<Long, Int>.getTaskCntForClass(userId: Long?): Int? {
            return when (isTeacherRole()) {
                false -> this[userId]
                else -> null
            }
        }

        // Describes a conversation by its short id and app id; a null record prints "null null".
        fun conversationDesc(convRecord: ConversationCoreInfo?): String {
            return "${convRecord?.conShortId} ${convRecord?.appId}"
        }

        // Maps the group type to a short label; unlisted types give an empty string.
        fun conversationTypeDesc(conv: ConversationCoreInfo): String {
            return when(conv.groupType) {
                GroupType.Banji.value -> "班级"
                GroupType.HomeSchool.value -> "家校"
                GroupType.TeacherStudent.value -> "学校"
                GroupType.Department.value -> "部门"
                GroupType.Inner.value -> "内部"
                else -> ""
            }
        }

        fun getIdForTaskRecord(
            recordId: ReceiverTaskRecord?,
            isRecord: Boolean,
        ): Long? {
            // For a record, the key is its own id; otherwise it is the task record id it points
            // to.
            return if (isRecord) recordId?.id else recordId?.taskRecordId
        }

        fun getIdForTask(task: Task?, isRecord: Boolean): Long? {
            // For a record, the task's own id is used; otherwise the id comes from actualStatus,
            // and it is null when either the task or the status is missing.
            return if (isRecord) task?.id else task?.actualStatus?.taskRecordId
        }


        /**
         * The key of a task, or of a receiver's record of it (recordId), in the lists: a pinned
         * item's key differs from the same item's in the plain list.
         */
        fun describeTask(task: Task?, isTop: Boolean, recordId: Long?): String {
            // For example, task id 7 with a null recordId, pinned, gives "7_null_true".
            return "${task?.id}_${recordId}_$isTop"
        }

        // The context goes unused; the message always appears as a top toast.
        fun showComingSoonToast(context: Context) {
            CenterToast.showTopToast("功能开发中，敬请期待")
        }

        // Shows the same toast as the shorter overload whatever the task type and record id are.
        fun showComingSoonToast(context: Context, taskType: Long?, recordId: Int?) {
            CenterToast.showTopToast("功能开发中，敬请期待")
        }

        // Logs the class and then opens the notice-list H5 page under the base H5 URL, not full
        // screen and without requiring login.
        fun openPublishNotice(context: Context, classInfo: ManagementClass) {
            LogDelegator.i(
                "UrlExtension",
                "publishNotice: $classInfo , null"
            )
            context.openWebPage(
                AppNetConstDel.getBaseH5Url()
                        + "/class-manage/m/notification/list?role_subject=" + null,
                fullScreen = false,
                needLogin = false
            )
        }


        // taskId is appended directly to the query, so a null id is sent as the text "null".
        fun openNoticeDetail(context: Context, taskId: Long?, classInfo: ManagementClass?) {
            LogDelegator.i(
                "UrlExtension",
                "enterNoticeDetail: $classInfo , null"
            )
            context.openWebPage(
                AppNetConstDel.getBaseH5Url()
                        + "/class-manage/m/notification/detail?id=" + taskId + "&role_subject=" + null,
                fullScreen = false,
                needLogin = false
            )
        }

        // Replaces whatever is in layoutId within the activity's support fragment manager.
        // commit() runs asynchronously and throws if it is called after the activity has saved its
        // state.
        fun replaceFragment(
            activity: AppCompatActivity,
            layoutId: Int,
            fragment: Fragment,
            shouldAddBack: Boolean = false,
        ) {
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(layoutId, fragment)
            if (shouldAddBack) {
                // With a back-stack entry, pressing back restores the previous fragment instead of
                // leaving the screen.
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }

        // Same as the activity overload, but it uses the fragment's child manager, so layoutId
        // must lie inside that fragment's own view.
        fun replaceFragment(
            fragment: Fragment,
            layoutId: Int,
            fragmentReplace: Fragment,
            shouldAddBack: Boolean = false,
        ) {
            val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
            transaction.replace(layoutId, fragmentReplace)
            if (shouldAddBack) {
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }

        // Describes a user by id and name; a null user prints "null null".
        fun description(user: User?): String {
            return "${user?.iD} ${user?.name}"
        }

        // Keeps at most the last three path items and joins their names with "-". For example, the
        // path A, B, C, D, E gives "C-D-E", while A, B gives "A-B".
        fun getPathTitle(contact: ClassEntry): String {
            val tails: List<MembersSource> = if (contact.pathItems.size >= 3) {
                val startIndex: Int = contact.pathItems.size - 3
                contact.pathItems.subList(startIndex, contact.pathItems.size)
            } else {
                contact.pathItems
            }
            return tails.joinToString(separator = "-", transform = { entry -> entry.name })
        }

        // Like the two helpers below, this runs the request on a client obtained through
        // getClassManagementService and returns the response unchanged.
        fun getMyClassSync(req: TeacherGetMyClassReq): TeacherGetMyClassResp {
            return getClassManagementService().teacherGetMyClassSync(req)
        }

        fun addClassMembersSync(req: TeacherMAddClassMemberReq): TeacherMAddClassMemberResp {
            return getClassManagementService().addClassMembers(req)
        }

        fun getTeacherClassMembersSync(req: TeacherGetClassMemberReq): TeacherGetClassMemberResp {
            return getClassManagementService().getTeacherClassMembers(req)
        }

        fun createClassMembersLoader(source: ClassOrganization,): ClassMembersLoader {
            // Each factory here builds its loader or source from the organisation's id, and the
            // Source factories also pass its display name.
            return ClassMembersLoader(source.classID)
        }

        fun createRootDepartmentMembersLoader(source: CatalogHolder): RootDepartmentMembersLoader {
            return RootDepartmentMembersLoader(source.catalog.customGroup.iD)
        }
        fun createDepartmentMembersLoader(source: CustomGroup,): DepartmentMembersLoader {
            return DepartmentMembersLoader(source.iD)
        }

        fun createCampusMembersSource(source: CampusOrganization): MembersSource {
            return CampusMembersSource(source.campusID, source.name)
        }

        fun createClassMembersSource(source: ClassOrganization): MembersSource {
            return ClassMembersSource(source.classID, source.name)
        }

        fun createGradeMembersSource(source: GradeOrganization): MembersSource {
            return GradeMembersSource(source.gradeID, source.gradeName)
        }

        // Removes em tag pairs from the front, one pair per pass, while both tags are present and
        // the first opening tag comes before the first closing tag. For example, "a<em>b</em>c"
        // becomes "abc". With "x</em>y<em>z", nothing is removed, because the order check fails
        // straight away.
        fun String.unHighLightText(): String {
            LogDelegator.d("unHighLightText", "textView=$this")
            var finalText = this
            fun String.containsEmFragment(): Boolean {
                return indexOf("<em>") >= 0 && indexOf("</em>") >= 0
            }
            fun String.containsEmFragmentIncorrect(): Boolean {
                return indexOf("<em>") >= indexOf("</em>")
            }
            // Each pass removes two tags, so the loop always ends.
            while (finalText.containsEmFragment() && !finalText.containsEmFragmentIncorrect()) {
                finalText = finalText.replaceFirst("<em>", "").replaceFirst("</em>", "")
            }

            return finalText
        }


        // Strips em tags and colours the text they enclosed. Text that is null, empty or missing
        // either tag is set unchanged.
        fun TextView.highLightText(str: String?) {
            LogDelegator.d("highLightText", "textView=$str")
            if (str.isNullOrEmpty() || !str.contains("<em>") || !str.contains("</em>")) {
                this.text = (str)
                return
            }
            var textView: String = str
            // Newlines become spaces before any indices are taken, so that the recorded offsets
            // match the text that is shown.
            textView = textView.replace("\n", " ")
            val regex = "<em>"
            val regexLast = "</em>"
            val indices = arrayListOf<Pair<Int, Int>>()
            // For example, with "a<em>bc</em>d", start is 1. After the opening tag is removed the
            // end is 3, and the final text "abcd" gets a span over "bc".
            while (textView.indexOf(regex) >= 0) {
                val start = textView.indexOf(regex)
                textView = textView.replaceFirst(regex, "")
                // end index is taken after the opening tag has been removed
                indices.add(start to textView.indexOf(regexLast))
                textView = textView.replaceFirst(regexLast, "")
            }
            val spannableString = SpannableString(textView)
            for (index in indices) {
                // A missing closing tag gives an end of -1, which is below start, so that range is
                // skipped by the check that follows; clamping to the length guards the upper
                // bound.
                val end = index.second.coerceAtMost(spannableString.length)
                if (index.first > end) continue
                // Inclusive-exclusive means text typed at the start of a span takes the highlight
                // colour, while text typed at its end does not.
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(R.color.c_E64C44)),
                    index.first,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            this.text = (spannableString)
        }

        // Items count as the same when they are equal by equals(), so data classes compare by
        // content.
        fun DiffAdapter.DiffCallback.equalItems(old: Any?, new: Any?): Boolean {
            return old == new
        }
    }
}
