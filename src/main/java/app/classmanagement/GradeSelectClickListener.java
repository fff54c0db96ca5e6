/*
 * Click listener that looks up the currently selected grade in the view model and passes it to the
 * fragment's gradeSelectListener callback. Nothing happens when no callback is set. A second proxy
 * check on the view model can supply the grade directly, which replaces the local search.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.classmanagement.impl.GradeSelectFragment;
import com.zalvolia.android.ecp.clazz.model.GradeInfo;

import app.classmanagement.viewmodel.GradeListViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradeSelectClickListener implements View.OnClickListener {
    
    public final GradeSelectFragment fragment;

    public GradeSelectClickListener(GradeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 4292).isSupported) {
            return;
        }
        Function1<? super GradeInfo, Unit> function;
        if ((function = fragment.gradeSelectListener) != null) {
            GradeListViewModel viewModel = fragment.getViewModel();
            PatchProxyResult result = PatchProxy.proxy(new Object[0], viewModel, null, false, 5330);
            GradeInfo info;
            if (!result.isSupported) {
                // first grade whose id matches the selected one, or null
                GradeInfo selected = null;
                // Linear search that compares gradeID with getSelectedGradeId on each step. For
                // example, grades with ids 3, 5, 5 and a selected id of 5 yield the first id-5
                // entry; a selected id that is not in the list yields null.
                Iterator<GradeInfo> iterator = viewModel.getGrades().iterator();
                while (iterator.hasNext()) {
                    GradeInfo grade = iterator.next();
                    if (grade.gradeID == viewModel.getSelectedGradeId()) {
                        selected = grade;
                        break;
                    }
                }
                info = selected;
            } else {
                info = (GradeInfo) result.result;
            }
            // The callback can receive null here and has to handle it.
            function.invoke(info);
        }
    }
}
