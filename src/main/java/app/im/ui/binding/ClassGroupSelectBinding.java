/*
 * Binds the group type selection layout so callers reach its views through typed fields and
 * getters instead of repeated id lookups. The layout has a LinearLayout root holding three
 * ConstraintLayout rows with avatar images and description texts. Both inflate overloads end in
 * bind, and bind can also wrap a view the caller already inflated. bind looks up every required
 * child by id and throws, naming the first absent one, so any binding it builds comes only from
 * found views. Each static factory first hands its arguments to PatchProxy and returns that result
 * when it is marked supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class ClassGroupSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clClassGroup;

    @NonNull
    public final ConstraintLayout clFamilySchoolGroup;

    @NonNull
    public final ConstraintLayout clTeacherStudentGroup;

    /**
     * Fields are filled from the parameters by name, so bind must pass its views in this parameter
     * order; several parameters share a type, so a swapped argument would still compile.
     */
    public ClassGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clClassGroup,
                                   @NonNull ConstraintLayout clFamilySchoolGroup, @NonNull ConstraintLayout clTeacherStudentGroup,
                                   @NonNull ImageView tvClassAvatar, @NonNull TextView tvClassGroupDesc,
                                   @NonNull TextView tvFamilySchoolDesc,
                                   @NonNull ImageView tvFamilySchoolGroupAvatar, @NonNull ImageView tvTeacherStudentAvatar,
                                   @NonNull TextView tvTeacherStudentDesc) {
        this.rootView = rootView;
        this.clClassGroup = clClassGroup;
        this.clFamilySchoolGroup = clFamilySchoolGroup;
        this.clTeacherStudentGroup = clTeacherStudentGroup;
    }

    /** The three group type rows, under the names their fragment reads them by. */
    public ConstraintLayout getClassGroup() { return clClassGroup; }

    public ConstraintLayout getFamilySchoolGroup() { return clFamilySchoolGroup; }

    public ConstraintLayout getTeacherStudentGroup() { return clTeacherStudentGroup; }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // PatchProxy.proxy gets the arguments in an array plus a fixed integer. If the returned
        // result has isSupported set, its result is cast and returned and the normal path below is
        // skipped.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9682);
        if (r.isSupported) {
            return (ClassGroupSelectBinding) r.result;
        }
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassGroupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The boolean travels in the Object array boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9681);
        if (r.isSupported) {
            return (ClassGroupSelectBinding) r.result;
        }
        // With attachToRoot false, LayoutInflater uses parent, when one is given, only to build
        // the root's layout params. The call returns the inflated root itself, which bind needs,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_class_group_select_fragment, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassGroupSelectBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9683);
        if (r.isSupported) {
            return (ClassGroupSelectBinding) r.result;
        }
        // Set before each lookup so that after a break it still holds the id that was not found.
        int id;
        // A break from this labeled block skips the return and falls through to the throw;
        // finishing every lookup returns instead.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first failure, so if cl_class_group
            // and tv_class_avatar are both absent, only cl_class_group is reported.
            id = R.id.cl_class_group;
            ConstraintLayout clClassGroup = rootView.findViewById(id);
            if (clClassGroup == null) {
                break missingId;
            }

            id = R.id.cl_family_school_group;
            ConstraintLayout clFamilySchoolGroup = rootView.findViewById(id);
            if (clFamilySchoolGroup == null) {
                break missingId;
            }

            id = R.id.cl_teacher_student_group;
            ConstraintLayout clTeacherStudentGroup = rootView.findViewById(id);
            if (clTeacherStudentGroup == null) {
                break missingId;
            }

            id = R.id.tv_class_avatar;
            ImageView tvClassAvatar = rootView.findViewById(id);
            if (tvClassAvatar == null) {
                break missingId;
            }

            id = R.id.tv_class_group_desc;
            TextView tvClassGroupDesc = rootView.findViewById(id);
            if (tvClassGroupDesc == null) {
                break missingId;
            }

            id = R.id.tv_family_school_desc;
            TextView tvFamilySchoolDesc = rootView.findViewById(id);
            if (tvFamilySchoolDesc == null) {
                break missingId;
            }

            id = R.id.tv_family_school_group_avatar;
            ImageView tvFamilySchoolGroupAvatar = rootView.findViewById(id);
            if (tvFamilySchoolGroupAvatar == null) {
                break missingId;
            }

            id = R.id.tv_teacher_student_avatar;
            ImageView tvTeacherStudentAvatar = rootView.findViewById(id);
            if (tvTeacherStudentAvatar == null) {
                break missingId;
            }

            id = R.id.tv_teacher_student_desc;
            TextView tvTeacherStudentDesc = rootView.findViewById(id);
            if (tvTeacherStudentDesc == null) {
                break missingId;
            }

            // Assumes the root is a LinearLayout; any other root type throws ClassCastException
            // here, after all lookups have succeeded.
            return new ClassGroupSelectBinding((LinearLayout) rootView, clClassGroup, clFamilySchoolGroup,
                    clTeacherStudentGroup, tvClassAvatar, tvClassGroupDesc, tvFamilySchoolDesc,
                    tvFamilySchoolGroupAvatar, tvTeacherStudentAvatar, tvTeacherStudentDesc);
        }
        // getResourceName turns the numeric id into its full name, so the message for an absent
        // cl_class_group ends in id/cl_class_group after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
