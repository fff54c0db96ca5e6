// Stand-in for the IM SDK's proto StrangerConversation: its ext values.
package com.bytedance.im.core.proto;

import java.util.Map;

public final class StrangerConversation {
    public Map<String, String> ext;
}
