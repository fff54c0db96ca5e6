/*
 * Shows a class's member list as Epoxy rows and lets a manager add members through the contacts
 * picker or select members for removal. All state comes from ClassManagementMemberViewModel.
 * buildClassList turns allList into rows, and the subscriptions react to the add and remove
 * requests. A finished add or remove calls reloadData to fetch the list again. The setting sheet's
 * add item launches the picker with request code 1, which onActivityResult matches before passing
 * the picked contacts to addMember; its delete item turns on delete mode, where rows become
 * selectable and tvSure sends the selection to dissolutionMember.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementMemberViewModel
import app.classmanagement.epoxy.ClassMemberInfoViewModel
import app.classmanagement.state.ClassManagementMemberState
import app.classmanagement.state.ClassMemberState
import app.classmanagement.state.GetClassMemberResp
import app.classmanagement.state.RichTextName
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.MemberType
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import app.contact.selection.ContactSelection
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import app.dialog.ItemProps
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.animation.runSafely
import app.animation.setDebouncedClick as setDebouncedClickDefault
import app.animation.setVisibleOrGone
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty1

/**
 * Binds the shared selection screen to member data: GetClassMemberResp and
 * TeacherMRemoveClassMemberResp are the response types, each row is a User, and the state is
 * ClassManagementMemberState.
 */
class ClassManagementMemberFragment : ClassManagementSelectedFragment<GetClassMemberResp, TeacherMRemoveClassMemberResp, User, ClassManagementMemberState>(
    R.layout.ecp_class_management_impl_class_management_member_fragment
) {

    /**
     * Scoped to this fragment; the subscriptions, the picker result and the row click listener all
     * go through this one instance, which getViewModel also returns.
     */
    private val classManagementMemberViewModel: ClassManagementMemberViewModel by fragmentViewModel()

    /**
     * 只有家长的数据，不显示
     */
    private fun isParentOnly(item: User): Boolean {
        // True only when the user has at least one member entry and every entry is a parent; a
        // user with no entries gives false, so it is never hidden. Example: entries [Parent,
        // Parent] give true, while [Parent, any other type] give false.
        val members = item.members
        if (members == null || members.isEmpty()) return false
        for (member in members) {
            if (member?.memberType != MemberType.Parent.value) return false
        }
        return true
    }

    override fun buildClassList(
        controller: EpoxyController,
        state: ClassMemberState<GetClassMemberResp, TeacherMRemoveClassMemberResp, User>,
        fragment: ClassManagementSelectedFragment<GetClassMemberResp, TeacherMRemoveClassMemberResp, User, ClassManagementMemberState>
    ): Boolean {
        // Rows reach the fragment through a weak reference, so the models and their click
        // listeners do not keep it reachable.
        val weakSelf = WeakReference(fragment)
        val result = ArrayList<ClassMemberInfoViewModel>()
        state.allList?.forEachIndexed flat2d@{ _, item ->
            val searchKey = state.searchKey
            // With a search key, a user stays only if the key occurs, ignoring case, in the name
            // or in any entry of nameSpells; a null key keeps everyone.
            if (searchKey != null) {
                val nameMatched = (item?.name?.contains(searchKey, ignoreCase = true) == true)
                val spellMatched = item?.nameSpells?.any { it?.contains(searchKey, ignoreCase = true) == true } == true
                if (!nameMatched && !spellMatched) return@flat2d
            }

            val needShowDelete = state.showDelete
            // In delete mode parent-only users are dropped, so they cannot be picked for removal.
            if (needShowDelete && item != null && isParentOnly(item)) return@flat2d

            // A row is marked as selected only while delete mode is on, even if needDeleteList
            // still holds the user.
            val needDelete = needShowDelete && state.needDeleteList?.contains(item) == true

            val isTeacher = if (item != null) {
                // adminTeachers is read only when the state really is ClassManagementMemberState;
                // otherwise null goes to canManageClass.
                IClassManagementApi.canManageClass(true, (state as? ClassManagementMemberState)?.adminTeachers, item.iD)
            } else false
            val proList = if (item != null) {
                IClassManagementApi.description(item)
            } else null
            val titleKey = state.searchKey

            val vm = ClassMemberInfoViewModel()
            LogDelegator.i("ClassMemberInfoView", "buildMemberInfoView: $item")
            // jobText collects every non-empty job name, and childText collects the student name
            // plus family key name of each parent entry. Each piece is followed by the ideographic
            // comma, and the trailing comma is cut off at the end. Example: jobs Math and Art plus
            // one parent entry for Ann with key Mom give Math、Art、AnnMom.
            var jobText = ""
            var childText = ""
            item?.members?.forEach { member ->
                member?.jobs?.forEach { info ->
                    info?.takeIf { !it.name.isNullOrEmpty() }?.let {
                        jobText = "$jobText${it.name}\u3001"
                    }
                }
                if (member != null && member.memberType == MemberType.Parent.value) {
                    childText = "$childText${member.child?.studentName}${member.child?.familyKeyName}\u3001"
                }
            }
            vm.classMemberInfo(item)
            // The description list from IClassManagementApi serves as the model id.
            vm.id(proList)
            vm.icon(item?.avatarURL)
            vm.title(RichTextName(item?.name, titleKey))
            vm.jobs("$jobText$childText".removeSuffix("\u3001"))
            vm.tag(isTeacher)
            // Users who can manage the class never show the delete control, so they cannot be
            // selected for removal.
            vm.showDelete(needShowDelete && !isTeacher)
            vm.needDelete(needDelete)
            vm.onClick(MemberInfoClickListener(weakSelf))
            // Each teacher is inserted at index 0, so teachers lead the list in reverse of their
            // allList order: A (teacher), B, C (teacher) becomes C, A, B.
            if (isTeacher) {
                result.add(0, vm) // 老师置顶
            } else {
                result.add(vm)
            }
        }
        result.forEach { controller.add(it) }

        // True when at least one row survived the filters.
        return result.isNotEmpty()
    }

    override fun initSubscribe() {
        super.initSubscribe()
        // uniqueOnly() means this runs only when addReq changes. A Success with a non-null value
        // reloads the list, Fail shows a failure toast, and any other value does nothing.
        classManagementMemberViewModel.onEach(
            ClassManagementMemberState::addReq,
            uniqueOnly()
        ) {
            LogDelegator.i("ClassManagementMemberFragment", "addReq 111: $it")
            if (it is Success) {
                if (it() != null) {
                    // 需要重新获取列表数据
                    reloadData()
                }
            } else if (it is Fail) {
                activity?.let { activity ->
                    CenterToast.showResToast(activity, R.string.ecp_class_management_impl_class_member_add_fail)
                }
            }
        }
        // Recomputed whenever any of the three values changes. The setting icon shows only for
        // Interest classes where canManageClass allows the current role and delete mode is off.
        classManagementMemberViewModel.onEach(
            ClassManagementMemberState::showDelete,
            ClassManagementMemberState::classType,
            ClassManagementMemberState::currentUserRole,
            uniqueOnly()
        ) { showDelete, classType, currentUserRole ->
            val isTeacher = IClassManagementApi.canManageClass(false, classType = classType, classID = currentUserRole)
            LogDelegator.i("ClassManagementMemberFragment", "allList 111: $showDelete $classType $isTeacher")
            view?.findViewById<AppCompatImageView>(R.id.ivSetting)?.let {
                it.setVisibleOrGone(classType == ClassType.Interest.value && isTeacher && !showDelete)
            }
        }
    }

    override fun initView() {
        super.initView()
        val weakFragment = WeakReference(this)

        // Confirming in delete mode asks the view model to remove the selected members; the weak
        // reference keeps the click handler from holding the fragment.
        view?.findViewById<AppCompatTextView>(R.id.tvSure)?.setDebouncedClickDefault {
            weakFragment.get()?.let { it.getViewModel().dissolutionMember() }
        }
    }

    override fun onNeedDeleteList(t: Set<User>?) {
        // A null or empty selection shows a count of 0 and the unselected button background;
        // otherwise the count is the set size and the button gets the active background.
        if (t.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tvSelect)?.text = R.string.ecp_class_management_impl_class_member_selected.getString(0)
            view?.findViewById<AppCompatTextView>(R.id.tvSure)?.setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure_unselected)
        } else {
            view?.findViewById<TextView>(R.id.tvSelect)?.text = R.string.ecp_class_management_impl_class_member_selected.getString(t.size)
            view?.findViewById<AppCompatTextView>(R.id.tvSure)?.setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure)
        }
    }

    /**
     * Reads the ManagementClass stored under the Mavericks argument key and enters its class
     * detail again; if that argument is missing or has another type, nothing happens.
     */
    override fun resetState() {
        (arguments?.getSerializable("mavericks:arg") as? ManagementClass)?.let {
            IClassManagementApi.getInstance()?.enterClassDetail(AppConfigDelegate.getApplication(), it, true, null, false)
        }
    }

    override fun onSettingClick() {
        val weakFragment = WeakReference(this)
        // Opens a two-item bottom sheet: one item adds members, the other enters delete mode.
        BottomActionDialogFragment.newInstance(
            mutableListOf(
                ItemProps(
                    R.string.ecp_class_management_impl_class_member_create.getString(), R.color.ecp_common_text_1.getColor()
                ) {
                    weakFragment.get()?.apply {
                        // Reads the current state synchronously, so the picker opens with
                        // contactsSelectedInputItems already selected.
                        val state = withState(classManagementMemberViewModel) { it }
                        activity?.let {
                            // Request code 1 is the one that onActivityResult checks for.
                            ContactsDelegate.launchContactsPicker(
                                it,
                                1,
                                ContactSelection(
                                    3,
                                    3,
                                    selectedItems = state.contactsSelectedInputItems
                                )
                            )
                        }
                    }
                },
                ItemProps(
                    R.string.ecp_class_management_impl_class_member_delete.getString(), R.color.ecp_common_danger_7.getColor()
                ) {
                    weakFragment.get()?.apply {
                        // Turns on delete mode, which both buildClassList and the showDelete
                        // subscription react to.
                        getViewModel().setShowDelete(true)
                    }
                }
            )
        ).show(childFragmentManager, "BottomActionDialogFragment")
    }

    override fun onEach(
        property: KProperty1<ClassManagementMemberState, Async<TeacherMRemoveClassMemberResp>>,
        deliveryMode: DeliveryMode,
        action: suspend (Async<TeacherMRemoveClassMemberResp>, Boolean, Boolean) -> Unit
    ): Boolean {
        // Always false here and passed as the third argument of action.
        val isOnlyOnEachDeleteDeq = false
        // Subscribes to the removal request and addReq together, so action runs when either one
        // changes, with the add outcome folded into a single flag.
        classManagementMemberViewModel.onEach(
            property,
            ClassManagementMemberState::addReq,
            deliveryMode
        ) { removeReq, addReq ->
            LogDelegator.i("ClassManagementMemberFragment", "addReq 111: $addReq")
            // Loading shows while an addition runs, and after a successful one until the list reloads.
            val addSuccess = addReq is Loading || (addReq is Success && addReq() != null)
            action(removeReq, addSuccess, isOnlyOnEachDeleteDeq)
        }
        return false
    }

    override fun onDeleteState(it: Async<TeacherMRemoveClassMemberResp>) {
        // Only Success reloads the list; Fail just shows a toast and other values are ignored.
        if (it is Success) {
            activity?.let { activity ->
                CenterToast.showResToast(activity, R.string.ecp_class_management_impl_class_member_delete_success)
            }
            // 需要重新获取列表数据
            reloadData()
        } else if (it is Fail) {
            activity?.let { activity ->
                CenterToast.showResToast(activity, R.string.ecp_class_management_impl_class_member_delete_fail)
            }
        }
    }

    override fun updateSettingVisibility(showDelete: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogDelegator.i("ClassManagementMemberFragment", "onActivityResult: $requestCode $resultCode $data")
        // Only an OK result from the picker launched with code 1 is handled. A missing intent or
        // missing extras gives a null list, which is still passed to addMember.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            val result = if (data != null && extras != null) {
                extras.getParcelableArrayList<ContactsOutputItem>("contacts_picker_data_key")
            } else null
            classManagementMemberViewModel.addMember(result)
        }
    }

    override fun reloadData() {
        // the block always throws, so the error handler logs a stack trace of this call
        runSafely({ ex ->
            LogDelegator.i("ClassManagementMemberFragment", "$this.refresh 289:")
            ex.printStackTrace()
        }) {
            throw NullPointerException("refresh")
        }
        // Fetches the member list again, passing the canManageClass result for the state's class
        // type and current user role.
        withState(classManagementMemberViewModel) {
            classManagementMemberViewModel.fetchClassManagementMember(IClassManagementApi.canManageClass(false, classType = it.classType, classID = it.currentUserRole))
        }
    }

    override fun getViewModel(): ClassManagementMemberViewModel {
        return classManagementMemberViewModel
    }

    /**
     * String resource this screen supplies as its empty message.
     */
    override fun getEmptyMessageRes(): Int {
        return R.string.ecp_class_management_impl_class_member_no_data
    }

}
