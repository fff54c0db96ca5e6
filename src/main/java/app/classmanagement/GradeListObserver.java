/*
 * Observer that passes each new grade list to the fragment's adapter through submitList, with no
 * commit callback.
 */
package app.classmanagement;

import androidx.lifecycle.Observer;

import app.classmanagement.adapter.ClassDiffCallback;
import app.list.diff.DiffListAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.GradeSelectFragment;
import com.zalvolia.android.ecp.clazz.model.GradeInfo;

import java.util.List;

public final class GradeListObserver implements Observer<List<Object>> {
    
    public final GradeSelectFragment fragment;

    public GradeListObserver(GradeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Object> it) {
        if (PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 4290).isSupported) {
            return;
        }
        // When the adapter field is null, the update is dropped rather than queued. Only a later
        // list can then fill the view.
        ClassDiffCallback junior = fragment.adapter;
        if (junior != null) {
            junior.submitList(it, null);
        } 
    }
}
