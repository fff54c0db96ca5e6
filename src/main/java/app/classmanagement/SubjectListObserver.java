/*
 * Passes each new subject list from observed data to the subject selection fragment's adapter
 * through submitList, with no completion callback.
 */
package app.classmanagement;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.SubjectSelectFragment;

import java.util.List;

import app.classmanagement.adapter.ClassDiffCallback;
import app.list.diff.DiffListAdapter;

public final class SubjectListObserver implements Observer {
    public final SubjectSelectFragment fragment;

    @Override
    public final void onChanged(Object o) {
        SubjectSelectFragment subjectSelectFragment = this.fragment;
        List list = (List) o;
        if (!PatchProxy.proxy(new Object[]{subjectSelectFragment, list}, null, null, true, 4306).isSupported) {
            ClassDiffCallback diffCallback = subjectSelectFragment.subjectAdapter;
            // When the adapter field is null the update is dropped, not queued, and a later
            // emission is needed to fill the list.
            if (diffCallback != null) {
                diffCallback.submitList(list, null);
            }
        }
    }

    public SubjectListObserver(SubjectSelectFragment subjectSelectFragment) {
        this.fragment = subjectSelectFragment;
    }
}
