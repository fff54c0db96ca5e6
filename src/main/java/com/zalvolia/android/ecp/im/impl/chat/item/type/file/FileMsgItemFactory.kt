/*
 * Plugs file messages into the chat list: it maps the file message type to the empty
 * FileMsgContent model and to FileMsgViewBinder. It also builds the short texts shown for a file
 * message outside its bubble, as the conversation preview and as a reply hint.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.file

import androidx.activity.ComponentActivity
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi.IMApiHelper
import app.chat.item.notify.MsgItemFactory
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.model.ImMessageType

class FileMsgItemFactory : MsgItemFactory<FileMsgContent, FileMsgViewBinder> {
    override fun getMessageType(): ImMessageType {
        return ImMessageType.MESSAGE_TYPE_FILE
    }

    override fun getItemContentClass(): Class<FileMsgContent> {
        return FileMsgContent::class.java
    }

    override fun createContent(message: Message): FileMsgContent = FileMsgContent()

    /**
     * The activity is not passed on; only the side flag reaches the binder.
     */
    override fun createViewBinder(activity: ComponentActivity, right: Boolean): FileMsgViewBinder =
        FileMsgViewBinder(right)

    override fun getTextAsConversationLastMsg(message: Message): CharSequence {
        // The preview is the bracketed localized file label followed directly by the file name,
        // with no space between them.
        return StringBuilder()
            .append('[')
            .append(IMApiHelper.getFormattedString(R.string.im_file))
            .append(']')
            .append(MessageParser.getFileName(message))
            .toString()
    }

    /**
     * The content argument is ignored; the hint is only the bracketed label, with no file name.
     */
    override fun getReferenceHint(content: String): CharSequence {
        return StringBuilder().append('[')
            .append(IMApiHelper.getFormattedString(R.string.im_file)).append(']')
            .toString()
    }
}
