/*
 * Runs a pull-to-refresh on the class detail screen. It reloads the class details, then asks the
 * view model for messages of the task shown on the selected pager page. The task id comes from the
 * pager adapter only when that adapter is a ClassDetailPagerAdapter with task meta for the
 * selected index; otherwise null is passed on. Each stage sits inside its own PatchProxy check, so
 * a handled stage skips everything nested after it.
 */
package app.classmanagement;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskId;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta;

import java.util.Objects;

public final class ClassDetailRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ClassManagementDetailFragment fragment;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ClassManagementDetailFragment classManagementDetailFragment = this.fragment;
        TaskId taskId = null;
        if (!PatchProxy.proxy(new Object[]{classManagementDetailFragment, refreshLayout}, null, null, true, 3801).isSupported) {
            // Fails at once with a NullPointerException if the listener was built with a null
            // fragment.
            Objects.requireNonNull(classManagementDetailFragment);
            if (!PatchProxy.proxy(new Object[0], classManagementDetailFragment, null, false, 3818).isSupported) {
                LogDelegator logDelegator = LogDelegator.INSTANCE;
                logDelegator.i("ClassManagementDetailFragment", "startRefresh: ");
                classManagementDetailFragment.fetchClassManagementDetail();
                if (!PatchProxy.proxy(new Object[0], classManagementDetailFragment, null, false, 3808).isSupported) {
                    FragmentStateAdapter adapter = classManagementDetailFragment.getViewPagerAdapter();
                    // Any other adapter type counts as having no selection, which leaves taskId
                    // null.
                    ClassDetailPagerAdapter classDetailPagerAdapter = adapter instanceof ClassDetailPagerAdapter ? (ClassDetailPagerAdapter) adapter : null;
                    if (classDetailPagerAdapter != null) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], classDetailPagerAdapter, null, false, 4320);
                        TaskMeta taskMeta;
                        // A supported proxy result supplies the task meta directly in place of the
                        // lookup by selected index.
                        if (result.isSupported) {
                            taskMeta = (TaskMeta) result.result;
                        } else {
                            taskMeta = classDetailPagerAdapter.getTaskMeta(classDetailPagerAdapter.getSelectedIndex());
                        }
                        if (taskMeta != null) {
                            taskId = taskMeta.getTaskId();
                        }
                    }
                    logDelegator.i("ClassManagementDetailFragment", classManagementDetailFragment + ".fetchClassManagementMessage 289: " + taskId);
                    // This runs even when taskId is null, so the message fetch still happens
                    // without a selected task.
                    classManagementDetailFragment.getClassManagementDetailViewModel().fetchClassManagementMessage(taskId);
                }
            }
        }
    }

    public ClassDetailRefreshListener(ClassManagementDetailFragment classManagementDetailFragment) {
        this.fragment = classManagementDetailFragment;
    }
}
