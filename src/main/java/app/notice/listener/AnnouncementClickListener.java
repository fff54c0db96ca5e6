/*
 * Click handler for an announcement row that opens the announcement's detail web page in the
 * fragment's activity. It builds a list of extra page actions and composes the detail path from
 * the announcement ID. The path also gets a source value chosen by whether the list is in search
 * mode, and both go to openWebPage. Three nested PatchProxy checks guard the work, and any one
 * that reports isSupported skips everything after it.
 */
package app.notice.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.model.Announcement;
import com.zalvolia.android.ecp.model.AnnouncementTag;
import com.zalvolia.android.ecp.notice.api.NoticeConfigLoader;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;
import com.zalvolia.android.webview.api.AnnouncementExtra;
import com.zalvolia.android.webview.api.WebItemData;

import app.animation.WebPageKt;
import app.support.utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;


public final class AnnouncementClickListener implements View.OnClickListener {
    public final NoticeListFragment fragment;
    public final Announcement announcement;

    public AnnouncementClickListener(NoticeListFragment noticeListFragment, Announcement announcement) {
        this.fragment = noticeListFragment;
        this.announcement = announcement;
    }

    @Override
    public final void onClick(View view) {
        NoticeListFragment noticeListFragment = this.fragment;
        Announcement announcement = this.announcement;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment, announcement, view}, null, null, true, 13596).isSupported) {
            if (!PatchProxy.proxy(new Object[]{noticeListFragment, announcement}, null, null, true, 13609).isSupported) {
                // Throws NullPointerException right away if the listener was built without a
                // fragment.
                Objects.requireNonNull(noticeListFragment);
                if (!PatchProxy.proxy(new Object[]{announcement}, noticeListFragment, null, false, 13604).isSupported) {
                    ArrayList<WebItemData> actions = new ArrayList<>();
                    // Announcements tagged PostMe or ThisOrg get a withdraw action on the detail page
                    if (announcement.announcementTag == AnnouncementTag.PostMe.getValue()
                            || announcement.announcementTag == AnnouncementTag.ThisOrg.getValue()) {
                        // The action carries the withdraw icon and an extra holding the
                        // announcement ID and the current role label. Other tags leave the action
                        // list empty.
                        actions.add(new WebItemData(0, null, "\u64a4\u56de",
                                Integer.valueOf(R.drawable.ic_action_withdraw),
                                new AnnouncementExtra(announcement.announcementID, NoticeConfigLoader.INSTANCE.getRoleLabel())));
                    }
                    // getActivity returns null when the fragment is not attached, and in that case
                    // nothing opens.
                    FragmentActivity activity = noticeListFragment.getActivity();
                    if (activity != null) {
                        // Example: ID 42 outside search mode gives
                        // /m/billboard/detail?id=42&source=//links.example/announcement/open. In
                        // search mode, the source ends in /announcement/search instead.
                        WebPageKt.openWebPage(activity,
                                AppUtils.newBuilderWithString("/m/billboard/detail?id=").append(announcement.announcementID).append("&source=")
                                        .append(noticeListFragment.getViewModel().getArgs().isSearchMode() ? "//links.example/announcement/search"
                                                : "//links.example/announcement/open").toString(), false, false, actions);
                    }
                }
            }
        }
    }
}
