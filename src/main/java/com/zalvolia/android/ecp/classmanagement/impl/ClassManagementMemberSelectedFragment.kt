/*
 * Shows a class's members as selectable rows and carries out the chosen removal or exit.
 * buildClassList turns the view model's member list into one Epoxy row per member, filtered by the
 * search key and leaving out the signed-in user. In management mode a tap toggles the member in
 * the view model's delete set; otherwise it opens the member's user card. The confirm button opens
 * a dialog whose wording depends on state.needExit. The outcome comes back through onDeleteState,
 * which updates the admin list kept in the fragment arguments and then leaves the screen or shows
 * a failure toast.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementMemberSelectedViewModel
import app.classmanagement.state.ClassManagementMemberSelectedState
import app.classmanagement.state.ClassMemberState
import app.classmanagement.state.RichTextName
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassMemberInfoView
import app.classmanagement.epoxy.ClassMemberInfoViewModel
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.MemberType
import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.animation.runSafely
import app.animation.setDebouncedClick
import app.animation.toJsonSafe
import app.classmanagement.DismissGroupDialogListener
import app.classmanagement.TransferMemberConfirmListener
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ClassManagementMemberSelectedFragment :
    ClassManagementSelectedFragment<TeacherGetClassMemberResp, Boolean, User, ClassManagementMemberSelectedState>(R.layout.ecp_class_management_impl_class_management_member_selected_fragment) {

    /**
     * Scoped to this fragment; getViewModel hands the same instance to the base class.
     */
    val classManagementMemberSelectedViewModel: ClassManagementMemberSelectedViewModel by fragmentViewModel()


    override fun getViewModel(): ClassManagementMemberSelectedViewModel =
        classManagementMemberSelectedViewModel

    override fun getEmptyMessageRes(): Int = R.string.ecp_class_management_impl_class_member_no_data

    /**
     * Returns true only if at least one row was added, so a list where every member is filtered
     * out reports false.
     */
    override fun buildClassList(
        controller: EpoxyController,
        model: ClassMemberState<TeacherGetClassMemberResp, Boolean, User>,
        fragment: ClassManagementSelectedFragment<TeacherGetClassMemberResp, Boolean, User, ClassManagementMemberSelectedState>
    ): Boolean {
        // Row click listeners reach the fragment only through this weak reference, so the
        // controller's models do not hold the fragment itself.
        val ref = WeakReference(this)
        var isList = false
        model.allList?.let {
            it.forEachIndexed { index, user ->
                val keyword = model.searchKey
                // Despite its name this is true when the member matches: there is no keyword, the
                // name contains it, or any entry of nameSpells contains it, all ignoring case. For
                // example, keyword "li" matches a name "Li Wei" or a spell "liwei".
                val isKeyWordEmpty = keyword == null ||
                        (user != null && user.name?.contains(keyword, ignoreCase = true) == true) ||
                        user?.nameSpells?.find { spell ->
                            spell?.contains(keyword, ignoreCase = true) ?: false
                        } != null

                // False when there is no member or no current user info, so the own-row exclusion
                // only applies once the current userID is known.
                val isSelf =
                    if (user == null) false else UserInfoDelegate.currentSelfUserInfo()?.userID?.let { userId ->
                        user.iD == userId
                    } ?: false

                if (isKeyWordEmpty && user != null && !isSelf) {
                    val isManagement = model.showDelete
                    // Outside management mode no row is marked; inside it, membership in
                    // needDeleteList depends on User equality.
                    val isPicked = if (isManagement) model.needDeleteList?.contains(user) == true else false
                    // The key serves as the Epoxy model id, so two members with the same
                    // description would share an id.
                    val key = IClassManagementApi.ClassManagementUtils.description(user)
                    val infoModel = ClassMemberInfoViewModel()
                    LogDelegator.i("ClassMemberInfoView", "buildMemberInfoView: $user")
                    // Job names first, then "<child><relation>" for each parent membership
                    var jobText = ""
                    var parentText = ""
                    user.members?.forEach { member ->
                        member?.jobs?.forEach { job ->
                            if (job != null && !job.name.isNullOrEmpty()) {
                                // A member with jobs A and B who is also a parent of child X with
                                // family key name Y gives "A、B、XY、", and removeSuffix below trims
                                // it to "A、B、XY".
                                jobText += "${job.name}、"
                            }
                        }
                        if (member != null && member.memberType == MemberType.Parent.value) {
                            parentText += "${member.child?.studentName}${member.child?.familyKeyName}、"
                        }
                    }
                    val description = jobText + parentText
                    infoModel.classMemberInfo(user)
                    infoModel.id(key)
                    infoModel.icon(user.avatarURL)
                    infoModel.title(RichTextName(user.name, model.searchKey))
                    // Only the single trailing separator is removed; separators between entries
                    // stay.
                    infoModel.jobs(description.removeSuffix("、"))
                    infoModel.tag(false)
                    infoModel.showDelete(isManagement)
                    infoModel.needDelete(isPicked)
                    // The listener decides at tap time, from the model's flags, whether to toggle
                    // selection or open a user card.
                    infoModel.onClick(MemberClickListener(ref))
                    controller.add(infoModel)
                    isList = true
                }
            }
        }
        return isList
    }

    /**
     * The class id, admin teachers and exit flag are given to the view model before the base
     * refresh runs, so any work started there already has this class.
     */
    override fun refreshData() {
        val data = arguments?.getSerializable("class_management_management_class") as? ManagementClass
        // Missing arguments default to false.
        val canSelfOps = arguments?.getBoolean("class_management_member_selected_need_exit", false) ?: false
        classManagementMemberSelectedViewModel.setClassGroupInfo(
            data?.iD,
            data?.adminTeachers,
            canSelfOps
        )

        super.refreshData()
    }

    override fun initView() {
        super.initView()
        val ref = WeakReference(this)

        view?.findViewById<AppCompatTextView>(R.id.tvSure)?.let { sureView ->
            sureView.setDebouncedClick { clickedView ->
                val isExit = Ref.BooleanRef()
                val hint = withState(classManagementMemberSelectedViewModel) { state ->
                    isExit.element = state.needExit
                    if (isExit.element) {
                        getResString(R.string.ecp_class_management_impl_class_member_selected_exit_dialog_content)
                    } else {
                        state.needDeleteList?.firstOrNull()?.name?.let { name ->
                            getResString(R.string.ecp_class_management_impl_class_member_selected_dialog_content, name)
                        }
                    }
                } ?: return@setDebouncedClick
                ActionDialog.Builder(clickedView.context).apply {
                    setTitle(
                        if (isExit.element) R.string.ecp_class_management_impl_class_member_selected_exit_dialog_title
                        else R.string.ecp_class_management_impl_class_member_selected_dialog_title
                    )
                    message = hint
                    addActionRes(
                        R.string.ui_cancel,
                        ButtonStyle.WHITE_LEFT_BOTTOM,
                        DismissGroupDialogListener.INSTANCE
                    )
                    // The confirm action gets the weak reference, so it can reach this fragment
                    // without keeping it alive.
                    addActionRes(
                        if (isExit.element) R.string.ecp_class_management_impl_class_member_selected_exit_dialog_sure
                        else R.string.ecp_class_management_impl_class_member_selected_dialog_sure,
                        QuitButtonStyle(),
                        TransferMemberConfirmListener(ref)
                    )
                }.create().show()
            }
        }
    }

    override fun initSubscribe() {
        super.initSubscribe()

        // uniqueOnly means the label is reset only when needExit actually changes, not on every
        // state emission.
        classManagementMemberSelectedViewModel.onEach(ClassManagementMemberSelectedState::needExit, uniqueOnly()) {
            view?.findViewById<AppCompatTextView>(R.id.tvSure)
                ?.setText(
                    getResString(
                        if (it) R.string.ecp_class_management_impl_class_member_selected_and_exit_sure
                        else R.string.ecp_class_management_impl_class_member_selected_sure
                    )
                )
        }
    }

    override fun resetState() {
        // If the arguments hold no ManagementClass, the function returns without opening the class
        // detail.
        IClassManagementApi.ClassManagementUtils.getInstance()
            ?.enterClassDetail(
                AppConfigDelegate.getApplication(),
                arguments?.getSerializable("class_management_management_class") as? ManagementClass ?: return,
                true, null, false
            )
    }

    /**
     * The background switches to the unselected style when nothing is picked, for both null and
     * empty sets.
     */
    override fun onNeedDeleteList(set: Set<User>?) {
        view?.findViewById<AppCompatTextView>(R.id.tvSure)?.apply {
            if (set.isNullOrEmpty()) {
                setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure_unselected_big)
            } else {
                setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure_big)
            }
        }
    }

    override fun reloadData() {
        // Throws on purpose so that the error handler logs this refresh and prints its stack trace
        runSafely({
            LogDelegator.i(
                "ClassManagementMemberSelectedFragment",
                "${this@ClassManagementMemberSelectedFragment}.refresh 289:"
            )
            it.printStackTrace()
        }) {
            throw NullPointerException("refresh")
        }

        // The fetch still runs after runSafely, so the logged exception does not stop the reload.
        classManagementMemberSelectedViewModel.fetchClassManagementMember()
    }

    override fun onDeleteState(signalState: Async<Boolean>) {
        when (signalState) {
            is Success -> {
                // When there is no ManagementClass, list is a fresh empty list and the changes
                // below are not stored anywhere.
                val data = arguments?.getSerializable("class_management_management_class") as? ManagementClass
                val list = data?.adminTeachers ?: mutableListOf()
                // The first picked member is appended to the admin teachers as a TeacherBriefInfo
                // carrying only its id and name.
                withState(classManagementMemberSelectedViewModel) { state ->
                    state.needDeleteList?.firstOrNull()?.let {
                        TeacherBriefInfo().apply {
                            iD = it.iD
                            name = it.name
                        }.let { item ->
                            list.add(item)
                        }

                    }
                }

                // The signed-in user is then removed from the admins; if the current user id is
                // unknown, no entry is removed.
                list.removeAll { teacher ->
                    UserInfoDelegate.currentSelfUserInfo()?.userID?.let { id ->
                        teacher.iD == id
                    } ?: false
                }

                data?.adminTeachers = list
                // The updated class is written back into the arguments, so later reads in
                // refreshData and resetState see the new admin list.
                arguments?.putSerializable("class_management_management_class", data)

                // signalState() gives the success value: false returns the updated class to the
                // calling activity and goes back, true opens the home route.
                if (signalState() == false) {
                    val intent = Intent()
                    intent.putExtra("class_management_management_class", data)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.onBackPressed()
                } else if (signalState() == true) {
                    SmartRouter.buildRoute(
                        AppConfigDelegate.getContext(),
                        "//app_home"
                    ).open()
                }
            }

            is Fail -> {
                // The toast text comes from the value the Fail still carries: false picks the
                // delete-fail text, true the exit-fail text, and null shows no toast.
                activity?.let { activity ->
                    val text = signalState()?.let {
                        when (it) {
                            false -> R.string.ecp_class_management_impl_class_member_selected_delete_fail
                            true -> R.string.ecp_class_management_impl_class_member_selected_exit_fail
                        }
                    }

                    text?.let {
                        CenterToast.showResToast(activity, it)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Holds the fragment only weakly; once the fragment is gone, a tap in management mode does
     * nothing.
     */
    class MemberClickListener(private val reference: WeakReference<ClassManagementMemberSelectedFragment>) :
        OnModelClickListener<ClassMemberInfoViewModel, ClassMemberInfoView> {
        override fun onClick(
            model: ClassMemberInfoViewModel,
            viewBinding: ClassMemberInfoView,
            view: View,
            index: Int
        ) {
            LogDelegator.i("ClassMemberInfoView", "buildMemberInfoView onClick: ${model.classMemberInfo_User.toJsonSafe()}")
            when (model.showDelete_Boolean) {
                // The second argument inverts the row's current needDelete flag, so each tap
                // toggles the pick; a row without a user returns early.
                true -> reference.get()?.getViewModel()?.modifyNeedDeleteList(
                    model.classMemberInfo_User ?: return,
                    model.needDelete_Boolean != true,
                    true
                )

                else -> {
                    // Outside management mode the tap only opens the user card when the member has
                    // an id.
                    model.classMemberInfo_User?.iD?.let { id ->
                        ContactsDelegate.launchUserCard(view.context, id)
                    }
                }
            }
        }
    }
}
