/*
 * Click handler for one emoji cell that forwards its bound EmojiEntry to the EmojiClickListener
 * held by the adapter.
 */
package app.im.emoji.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.input.emoji.EmojiPanelView;

import app.emoji.span.EmojiEntry;

public final class EmojiItemClickListener implements View.OnClickListener {

    public final EmojiAdapter emojiPanel;
    public final EmojiEntry emoji;

    @Override
    public final void onClick(View view) {
        EmojiAdapter emojiPanel = this.emojiPanel;
        EmojiEntry emoji = this.emoji;
        if (!PatchProxy.proxy(new Object[]{emojiPanel, emoji, view}, null, null, true, 10135).isSupported) {
            // The listener is read from the adapter at click time, so one set after binding is
            // still used. A null listener makes the tap a no-op.
            EmojiPanelView.EmojiClickListener emojiClickListener = emojiPanel.listener;
            if (emojiClickListener != null) {
                emojiClickListener.onEmojiSelected(emoji);
            }
        }
    }

    public EmojiItemClickListener(EmojiAdapter emojiAdapter, EmojiEntry emojiEntry) {
        this.emojiPanel = emojiAdapter;
        this.emoji = emojiEntry;
    }
}
