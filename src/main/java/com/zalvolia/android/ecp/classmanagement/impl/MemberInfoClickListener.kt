/*
 * Handles taps on member rows. In delete mode a tap toggles whether that user is in the removal
 * selection; otherwise it opens the user's card. It reaches the fragment's view model through a
 * weak reference, so a tap after the fragment is gone changes nothing.
 */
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
import app.animation.toJsonSafe
import com.airbnb.epoxy.OnModelClickListener
import java.lang.ref.WeakReference

class MemberInfoClickListener(
    private val fragmentRef: WeakReference<ClassManagementSelectedFragment<GetClassMemberResp, TeacherMRemoveClassMemberResp, User, ClassManagementMemberState>>
) : OnModelClickListener<ClassMemberInfoViewModel, ClassMemberInfoView> {

    override fun onClick(
        model: ClassMemberInfoViewModel,
        parentView: ClassMemberInfoView,
        clickedView: View,
        position: Int
    ) {
        LogDelegator.i("ClassMemberInfoView", "buildMemberInfoView onClick: ${model.classMemberInfo_User.toJsonSafe()}")
        // showDelete and needDelete come from the model as buildClassList last built it, so they
        // reflect the state at that rebuild.
        if (model.showDelete_Boolean == true) {
            val user = model.classMemberInfo_User
            val needDelete = model.needDelete_Boolean
            // The second argument inverts the current mark, so an unmarked or null-marked row is
            // added and a marked one removed; a row without a user returns before any change.
            fragmentRef.get()?.getViewModel()?.modifyNeedDeleteList(
                user ?: return,
                needDelete != true,
                false
            )
        } else {
            // Outside delete mode, a tap opens the contact card for the user's iD; rows without a
            // user do nothing.
            model.classMemberInfo_User?.let { user ->
                ContactsDelegate.launchUserCard(
                    clickedView.context,
                    user.iD
                )
            }
        }
    }
}
