/*
 * View binding for a notice list row: it inflates the row layout, finds each required child by ID
 * and keeps typed references to most of them. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, adds the view to the
 * parent if asked, then calls bind. bind checks the children in a fixed order and throws on the
 * first missing one, naming its resource. Each static entry point first asks PatchProxy and
 * returns its result when that reports isSupported.
 */
package app.notice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class NoticeRowBinding implements ViewBinding {
    public final TextView notice;
    public final TextView publishPeople;
    public final TextView publishTag;
    public final TextView publishTime;
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView titleText;

    public static NoticeRowBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 13629);
        if (proxy.isSupported) {
            return (NoticeRowBinding) proxy.result;
        }
        // id is set before each lookup, so when a check fails it still holds the missing view's
        // ID. The nested ifs stop at the first null.
        int id = R.id.notice;
        TextView notice = (TextView) view.findViewById(R.id.notice);
        if (notice != null) {
            id = R.id.publish_info_layout;
            LinearLayout publishInfoLayout = (LinearLayout) view.findViewById(R.id.publish_info_layout);
            // publish_info_layout must exist for bind to succeed, even though the binding keeps no
            // reference to it.
            if (publishInfoLayout != null) {
                id = R.id.publishPeople;
                TextView publishPeople = (TextView) view.findViewById(R.id.publishPeople);
                if (publishPeople != null) {
                    id = R.id.publishTag;
                    TextView publishTag = (TextView) view.findViewById(R.id.publishTag);
                    if (publishTag != null) {
                        id = R.id.publish_time;
                        TextView publishTime = (TextView) view.findViewById(R.id.publish_time);
                        if (publishTime != null) {
                            id = R.id.subtitle;
                            TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
                            if (subtitle != null) {
                                id = R.id.titleTv;
                                TextView titleText = (TextView) view.findViewById(R.id.titleTv);
                                if (titleText != null) {
                                    // The root is the passed view itself, cast to LinearLayout, so
                                    // the layout's top-level element must be of that type.
                                    return new NoticeRowBinding((LinearLayout) view, notice, publishInfoLayout, publishPeople, publishTag, publishTime, subtitle, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if publishTag is absent, id equals
        // R.id.publishTag and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static NoticeRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 13627);
        // Passes a null parent and false, so the row comes back unattached and without layout
        // params from a parent.
        return proxy.isSupported ? (NoticeRowBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // d.b0.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    public static NoticeRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, null, true, 13628);
        if (proxy.isSupported) {
            return (NoticeRowBinding) proxy.result;
        }
        // attachToRoot stays false because inflate would otherwise return the parent, while bind
        // must get the row's own root. Attaching is done by hand below instead.
        View inflate = layoutInflater.inflate(R.layout.app_notice_list_basic_row, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The argument order must match the call in bind(). publishInfoLayout is accepted but not
     * stored.
     */
    public NoticeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView notice, @NonNull LinearLayout publishInfoLayout, @NonNull TextView publishPeople, @NonNull TextView publishTag, @NonNull TextView publishTime, @NonNull TextView subtitle, @NonNull TextView titleText) {
        this.root = rootView;
        this.notice = notice;
        this.publishPeople = publishPeople;
        this.publishTag = publishTag;
        this.publishTime = publishTime;
        this.subtitle = subtitle;
        this.titleText = titleText;
    }
}
