/*
 * A dialog button listener that dismisses the dialog and then deletes the announcement tied to the
 * item. The request runs in the activity's lifecycle scope, and the response goes to
 * AnnouncementDeleteCallback together with the same item and activity.
 */
package app.webview.announcement;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.AnnouncementDeleteReq;
import com.zalvolia.android.ecp.model.AnnouncementDeleteResp;
import com.zalvolia.android.webview.api.AnnouncementExtra;
import com.zalvolia.android.webview.api.WebItemData;

import app.animation.UiUtils;
import app.rpc.EcpApiService;
import app.rpc.invoke.RpcService;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.dialog.ActionDialog;

public final class ShowItemAction implements ActionDialog.ButtonClickListener {
    public final FragmentActivity activity;
    public final WebItemData item;

    @Override
    public final void onClick(ActionDialog dialog, int position) {
        if (!PatchProxy.proxy(new Object[]{activity, item, dialog, new Integer(position)}, null,
                null, true, 16703).isSupported) {
            dialog.dismiss();
            // The scope comes from the activity's lifecycle, so the work is tied to that activity
            // rather than to the dialog, which is already dismissed.
            UiUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    new Function1<Continuation<? super AnnouncementDeleteResp>, Object>() {
                        @Override
                        public Object invoke(Continuation<? super AnnouncementDeleteResp> continuation) {
                            AnnouncementDeleteReq req = new AnnouncementDeleteReq();
                            // The item's extra must be an AnnouncementExtra; any other type makes
                            // this cast throw.
                            req.announcementID = ((AnnouncementExtra) item.getExtra()).getAnnouncementID();
                            // A client is requested from RpcService each time this runs, and the
                            // delete call's result is returned to the launcher.
                            return RpcService.createClient(EcpApiService.class).deleteAnnouncement(req);
                        }
                    },
                    new AnnouncementDeleteCallback(item, activity));
        }
    }

    public ShowItemAction(FragmentActivity activity, WebItemData item) {
        this.activity = activity;
        this.item = item;
    }

}
