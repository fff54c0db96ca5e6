/*
 * Forwards a tap on a notice card row to the adapter's item callback, passing the user id from the
 * row's user message rather than the row itself.
 */
package contact.ui.info.card;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import app.contact.infocard.InfoActionRow;
import kotlin.jvm.functions.Function1;

public final class InfoCardCallbackClickListener implements View.OnClickListener {
    public final InfoActionRow item;
    public final NoticeCardAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoticeCardAdapter owner = this.owner;
        InfoActionRow item = this.item;
        if (!PatchProxy.proxy(new Object[]{owner, item, view}, null, null, true, 6912).isSupported) {
            // Fetched from the adapter at click time; when it is null the tap is ignored.
            Function1 onItemClick = owner.getOnItemClickListener();
            if (onItemClick != null) {
                // The callback receives only the user id, so it cannot tell which row was tapped
                // beyond that id.
                onItemClick.invoke(item.getUserMessage().getUserId());
            }
        }
    }

    public InfoCardCallbackClickListener(NoticeCardAdapter noticeCardAdapter, InfoActionRow infoActionRow) {
        this.owner = noticeCardAdapter;
        this.item = infoActionRow;
    }
}
