/*
 * Confirms a choice in the subject picker. It finds the first list item whose subject equals the
 * view model's selected subject id and passes that item's SubjectInfo to the fragment's
 * onSubjectSelected callback. PatchProxy can supply the selected SubjectInfo in place of that
 * search.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.classmanagement.impl.SubjectSelectFragment;
import com.zalvolia.android.ecp.clazz.model.SubjectInfo;

import app.classmanagement.viewmodel.SubjectListViewModel;
import app.classmanagement.gradesubject.SubjectSelectModel;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubjectSelectConfirmListener implements View.OnClickListener {
    public final SubjectSelectFragment fragment;

    @Override
    public final void onClick(View view) {
        SubjectSelectFragment subjectSelectFragment = this.fragment;
        SubjectInfo subjectInfo = null;
        if (!PatchProxy.proxy(new Object[]{subjectSelectFragment, view}, null, null, true, 4303).isSupported) {
            Function1<? super SubjectInfo, Unit> function1 = subjectSelectFragment.onSubjectSelected;
            // Without a registered callback the click does nothing and no selection is computed.
            if (function1 != null) {
                SubjectListViewModel viewModel = subjectSelectFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                PatchProxyResult result = PatchProxy.proxy(new Object[0], viewModel, null, false, 5338);
                if (!result.isSupported) {
                    // first entry whose subject is the currently selected one
                    Iterator<SubjectSelectModel> iterator = viewModel.getItems().iterator();
                    SubjectSelectModel selectedModel = null;
                    while (iterator.hasNext()) {
                        SubjectSelectModel model = iterator.next();
                        // For example, with items holding subjects 3, 5, 5 and selected id 5, the
                        // search stops at the second item.
                        if (model.getSubjectInfo().subject == viewModel.getSelectedSubjectId()) {
                            selectedModel = model;
                            break;
                        }
                    }
                    if (selectedModel != null) {
                        subjectInfo = selectedModel.getSubjectInfo();
                    }
                } else {
                    subjectInfo = (SubjectInfo) result.result;
                }
                // The callback runs even when no item matches, and in that case it receives null.
                function1.invoke(subjectInfo);
            }
        }
    }

    public SubjectSelectConfirmListener(SubjectSelectFragment subjectSelectFragment) {
        this.fragment = subjectSelectFragment;
    }
}
