package app.client.android.core.classes.impl

import android.view.View
import app.classmanagement.epoxy.ClassInfoViewModel
import app.epoxy.ClickListener
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView

/**
 * "Add member" on a created class's row: opens the contacts picker for that class.
 */
class CreatedClassAddMemberClickListener(private val fragment: ClassManagementFragment) : ClickListener<ClassInfoViewModel, ClassInfoView> {
    override fun onClick(model: ClassInfoViewModel, parentView: ClassInfoView?, clickedView: View, position: Int) {
        model.classInfo?.let { fragment.pickMembers(clickedView, it) }
    }
}
