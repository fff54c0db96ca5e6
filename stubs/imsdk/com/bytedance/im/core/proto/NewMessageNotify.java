// Stand-in for the IM SDK's proto NewMessageNotify: the new message it carries.
package com.bytedance.im.core.proto;

import com.zalvolia.android.ecp.model.MessageBody;

public final class NewMessageNotify {
    public MessageBody message;
}
