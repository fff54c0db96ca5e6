package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassMemberInfoView
import app.classmanagement.epoxy.ClassMemberInfoViewModel
import app.classmanagement.state.ClassManagementMemberState
import app.classmanagement.state.GetClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.ui.util.toJsonSafe
import g.a.a.c0
import java.lang.ref.WeakReference

class MemberInfoClickListener(
    private val fragmentRef: WeakReference<ClassManagementSelectedFragment<GetClassMemberResp, TeacherMRemoveClassMemberResp, User, ClassManagementMemberState>>
) : c0<ClassMemberInfoViewModel, ClassMemberInfoView> {

    override fun a(
        model: ClassMemberInfoViewModel,
        parentView: ClassMemberInfoView,
        clickedView: View,
        position: Int
    ) {
        LogDelegator.INSTANCE.i("ClassMemberInfoView", "buildMemberInfoView onClick: ${model.classMemberInfo.toJsonSafe()}")
        // In delete mode a tap toggles the mark instead of opening the card; a null needDelete
        // counts as unmarked, so it becomes marked.
        if (model.showDelete == true) {
            val user = model.classMemberInfo
            val needDelete = model.needDelete
            // After the fragment is gone, the tap is dropped without error.
            fragmentRef.get()?.getViewModel()?.modifyNeedDelete(
                user,
                needDelete != true
            )
        } else {
            // A row with no user info does nothing on tap.
            model.classMemberInfo?.let { user ->
                ContactsDelegate.launchUserCard(
                    clickedView.context,
                    user.iD
                )
            }
        }
    }
}
