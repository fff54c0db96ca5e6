package app.contact.picker.group;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.picker.group.PickerGroupFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Objects;

/**
 * Load-more callback for the group list. Each event launches a new load in the view model's scope,
 * which outlives the fragment's view, unless one is still running.
 */
public final class PickerGroupLoadMoreListener implements OnLoadMoreListener {
    public final PickerGroupFragment pickerGroupFragment;

    public PickerGroupLoadMoreListener(PickerGroupFragment pickerGroupFragment) {
        this.pickerGroupFragment = pickerGroupFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshEvent) {
        PickerGroupFragment pickerGroupFragment = this.pickerGroupFragment;
        if (!PatchProxy.proxy(new Object[]{pickerGroupFragment, refreshEvent}, null, null, true, 7295).isSupported) {
            PickerGroupsViewModel groupsPickerViewModel = pickerGroupFragment.getViewModel();
            // Fails fast with NullPointerException if the fragment has no view model.
            Objects.requireNonNull(groupsPickerViewModel);
            // This second PatchProxy check can suppress the launch on its own.
            if (!PatchProxy.proxy(new Object[0], groupsPickerViewModel, null, false, 7310).isSupported) {
                LoadMoreKt.launchLoadMore(groupsPickerViewModel);
            }
        }
    }
}
