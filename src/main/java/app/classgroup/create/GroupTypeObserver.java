/*
 * Observer that reacts to each selected group type by opening a CreateDetailFragment for it. It
 * maps SelectGroupTypeEnum to CreateGroupType, then packs that type together with the activity's
 * intent extras into the fragment's arguments and adds the fragment in a back-stacked transaction.
 */
package app.classgroup.create;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.api.CreateGroupType;
import com.zalvolia.android.ecp.im.impl.classgroup.CreateClassGroupActivity;
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment;
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.SelectGroupTypeEnum;

public final class GroupTypeObserver implements Observer<SelectGroupTypeEnum> {
    public final CreateClassGroupActivity activity;

    public GroupTypeObserver(CreateClassGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(SelectGroupTypeEnum it) {
        // A supported PatchProxy result makes the observer return without opening anything.
        if (PatchProxy.proxy(new Object[]{this.activity, it}, null, null, true, 9310).isSupported) {
            return;
        }
        int index;
        // A null value maps to -1, which falls to the default branch, so null opens the
        // ClassAndGradeGroup page.
        if (it == null) {
            index = -1;
        } else {
            // TeacherStudentGroup gives 1 and FamilySchoolGroup gives 2. Any other value gives 3,
            // which selects ClassAndGradeGroup.
            index = it == SelectGroupTypeEnum.TeacherStudentGroup ? 1 : it == SelectGroupTypeEnum.FamilySchoolGroup ? 2 : 3;
        }
        CreateGroupType type;
        switch (index) {
            case 1:
                type = CreateGroupType.TeacherStudentGroup;
                break;
            case 2:
                type = CreateGroupType.FamilySchoolGroup;
                break;
            case 3:
            default:
                type = CreateGroupType.ClassAndGradeGroup;
                break;
        }
        // Open the detail page for the chosen group type on top of the picker, reachable by back
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.amin_activity_slide_in, R.anim.anim_base_hold, R.anim.anim_base_hold,
                        R.anim.anim_activity_slide_out);
        // Each onChanged call builds a new fragment and adds one more back-stack entry, so two
        // emissions stack two detail pages.
        Fragment fragment = new CreateDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("argument_params_group_type", type);
        // The extras are copied after the type, so an intent extra under
        // "argument_params_group_type" would replace the chosen type.
        arguments.putAll(this.activity.getIntent().getExtras());
        fragment.setArguments(arguments);
        transaction.add(R.id.fl_detail_fragment_container, fragment).addToBackStack(null).commit();
    }
}
