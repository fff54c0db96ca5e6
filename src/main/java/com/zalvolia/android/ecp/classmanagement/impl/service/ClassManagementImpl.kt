/*
 * Implements the class-management API as one Kotlin object. It supplies the home tab's title info,
 * fragment and background, and it runs blocking requests for class members, IM groups and the
 * teacher's classes. It also opens class-management screens by building SmartRouter routes with
 * named intent parameters. The request methods compare baseResp.statusCode with ErrCode.Success
 * and log the status message on failure. The navigation methods turn null Boolean flags into false
 * before passing them. ClassManagementTitleInfo caches one title-bar text view per context, and
 * only for the teacher role.
 */
package com.zalvolia.android.ecp.classmanagement.impl.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.classmanagement.click.ClassEnterClickListener
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.ClassGroup
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassResp
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GetClassGroupsReq
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object ClassManagementImpl : IClassManagementApi {
    @JvmStatic
    fun getInstance(): ClassManagementImpl {
        return ClassManagementImpl
    }

    private val TAG = "ClassManagementImpl"

    /**
     * home tab
     */
    override fun getIHomeTitleInfo(): HomeTitleInfo {
        return ClassManagementTitleInfo
    }

    override fun getFragment(): LayoutFragment {
        LogDelegator.i(TAG, "getFragment: ")
        return ClassManagementFragment()
    }

    override fun getBackgroundDrawable() =
        R.drawable.ecp_class_management_impl_bg_class_fragment

    /**
     * A null result marks a failed request, while an empty list comes back only when the server
     * returns no members.
     */
    override fun obtainMemberListForClassSync(classId: Long): List<User>? {
        LogDelegator.i(TAG, "obtainMemberListForClassSync start")
        val req = TeacherGetClassMemberReq()
        req.classID = classId
        val resp = ClassManagementUtils.getTeacherClassMembersSync(req)
        if (resp.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i(TAG, "obtainMemberListForClassSync success")
            return resp.members
        } else {
            LogDelegator.i(
                TAG,
                "obtainMemberListForClassSync fail, errorCode ${resp.baseResp.statusCode}, " +
                    "message ${resp.baseResp.statusMessage}"
            )
            return null
        }
    }

    /**
     * Never returns null, so on failure the caller gets an empty list and cannot tell it apart
     * from a class with no groups.
     */
    override fun obtainIMGroupListSync(classId: Long): List<ConversationCoreInfo> {
        LogDelegator.i(TAG, "obtainIMGroupListSync start")
        val skillGroups = mutableListOf<ConversationCoreInfo>()
        val req = GetClassGroupsReq()
        // With no current institution the request goes out with orgID 0.
        req.orgID = UserInfoDelegate.currentInstitution()?.orgID ?: 0
        req.classID = classId
        val resp = IMApi.IMApiHelper.getClassGroups(req)
        if (resp.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i(TAG, "obtainIMGroupListSync Success")
            skillGroups.addAll(resp.coreInfoList)
        } else {
            LogDelegator.i(
                TAG,
                "obtainIMGroupListSync fail, errorCode ${resp.baseResp.statusCode}, " +
                    "msg: ${resp.baseResp.statusMessage}"
            )
        }
        return skillGroups
    }

    override fun reloadClassGroups(context: Context, classId: Long?, isUpdateCache: Boolean) {
        LogDelegator.i(TAG, "reloadClassGroups: $classId $isUpdateCache")
        // Sends no request here but posts the class id, or 0L when it is null, to observers of the
        // create_class_group_success key; isUpdateCache is only logged.
        LiveEventBus.get<Any>("create_class_group_success").post(classId ?: 0L)
    }

    /**
     * 获取班级管理的红点
     */
    override fun getTabRedPointManager(): TreeTracker? {
        // Always reports that there is no red-point tracker for this tab.
        return null
    }

    override fun enterClassGrade(context: Context, needRequestCode: Boolean) {
        LogDelegator.i(TAG, "create class and grade")
        SmartRouter.buildRoute(
            context, "//class_management/create_class"
        ).apply {
            // Opening with request code 1 needs an Activity to receive the result, so any other
            // context falls back to a plain open even when needRequestCode is true.
            if (needRequestCode && context is Activity) {
                this.open(1)
            } else {
                this.open()
            }
        }
    }

    override fun enterEditClass(context: Context, classInfo: ManagementClass) {
        LogDelegator.i(TAG, "enterEditClass")
        SmartRouter.buildRoute(context, "//class_management/edit_class_info")
            .withParam(
                "CLASS_MANAGEMENT_CLASS_INFO_INTENT_PARAMS",
                classInfo
            )
            .open()
    }

    override fun enterClassGroup(
        context: Context,
        classInfo: ManagementClass,
        group: List<ConversationCoreInfo>,
        notBackPressed: Boolean?
    ) {
        // The class and its groups travel together as one ClassGroup parameter, and a null
        // notBackPressed is sent as false.
        SmartRouter.buildRoute(context, "//class_management/class_management_group")
            .withParam("class_management_group_class_group", ClassGroup(classInfo, group))
            .withParam("class_management_member_selected_not_back_pressed", notBackPressed ?: false)
            .open()
    }

    override fun enterClassMember(
        context: Context,
        managementClass: ManagementClass,
        notBackPressed: Boolean?
    ) {
        SmartRouter.buildRoute(context, "//class_management/class_management_member")
            .withParam("class_management_management_class", managementClass)
            .withParam(
                "class_management_member_selected_not_back_pressed",
                notBackPressed ?: false
            )
            .open()
    }

    override fun enterClassMemberSelected(
        activity: Activity,
        requestCode: Int,
        managementClass: ManagementClass,
        needExit: Boolean?,
        notBackPressed: Boolean?
    ) {
        // Opens for a result with the caller's own request code, so the result comes back to the
        // passed activity; a null needExit or notBackPressed is sent as false.
        SmartRouter.buildRoute(activity, "//class_management/class_management_member_selected")
            .withParam("class_management_management_class", managementClass)
            .withParam("class_management_member_selected_need_exit", needExit ?: false)
            .withParam(
                "class_management_member_selected_not_back_pressed",
                notBackPressed ?: false
            )
            .open(requestCode)
    }

    override fun enterClassDetail(
        context: Context,
        classInfo: ManagementClass,
        refreshDetail: Boolean?,
        refreshGroup: Boolean?,
        needRequestCode: Boolean
    ) {
        // The two refresh flags default to false when null, and the result-code rule is the same
        // as in enterClassGrade.
        SmartRouter.buildRoute(
            context,
            "//class_management/class_management_detail"
        )
            .withParam(
                "class_management_detail_class_info",
                classInfo
            )
            .withParam(
                "class_management_detail_refresh_class_detail",
                refreshDetail ?: false
            )
            .withParam(
                "class_management_detail_refresh_class_group",
                refreshGroup ?: false
            )
            .apply {
                if (needRequestCode && context is Activity) {
                    this.open(1)
                } else {
                    this.open()
                }
            }
    }

    /**
     * 同步操作等待返回请求
     */
    override fun teacherGetMyClassSync(req: TeacherGetMyClassReq): TeacherGetMyClassResp {
        return ClassManagementUtils.getMyClassSync(req)
    }

    /**
     * Opens the notice page of id.
     */
    override fun enterNoticeDetail(context: Context, id: Long?, classInfo: ManagementClass?) {
        // The id and classInfo are passed through unchanged, nulls included, to
        // ClassManagementUtils.openNoticeDetail.
        ClassManagementUtils.openNoticeDetail(context, id, classInfo)
    }

    /**
     * This object keeps a view in a static field. That view holds on to the context it was last
     * created with.
     */
    @SuppressLint("StaticFieldLeak")
    object ClassManagementTitleInfo : HomeTitleInfo() {
        /**
         * Stays public and mutable, so code outside this object can read or clear the cached view.
         */
        var rightTitleView: AppCompatTextView? = null

        /**
         * Returns null for every role except teacher; the == true check also treats a null role
         * result as not a teacher.
         */
        override fun createTitleView(context: Context): View? {
            //只有老师角色才添加按钮
            if (ClassManagementUtils.isTeacherRole() == true) {
                // The view is reused for the same context and built again when the context
                // changes.
                if (rightTitleView == null || rightTitleView?.context !== context) {
                    // A new view is built for each new context, so switching from activity A to
                    // activity B replaces the view built for A.
                    rightTitleView = AppCompatTextView(context)
                    rightTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    rightTitleView?.apply {
                        // 16 scaled dp added to the right padding
                        val rightPadding = (AppConfigDelegate.getContext().resources.displayMetrics.density *
                            16 * getScale() + 0.5f).toInt()
                        // Adds to the existing right padding instead of replacing it, and the
                        // other three sides keep their current values.
                        setPadding(paddingLeft, paddingTop, paddingRight + rightPadding, paddingBottom)
                    }
                    rightTitleView?.text =
                        getString(R.string.ecp_class_management_impl_title_right_text)
                    rightTitleView?.setTextColor(getColor(R.color.ecp_common_text_2))

                    // Every view built here shares the same click listener instance.
                    rightTitleView?.setOnClickListener(ClassEnterClickListener.INSTANCE)
                }
                return rightTitleView
            }
            return null
        }

        override fun getTitleBarHeight(): Int {
            // A fixed height, returned the same way whether or not createTitleView returns a view.
            return 39
        }
    }
}
