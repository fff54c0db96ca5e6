// Stand-in for the IM SDK's proto GetConversationInfoListV2ResponseBody: the info of each asked
// conversation that the server gives.
package com.bytedance.im.core.proto;

import java.util.ArrayList;
import java.util.List;

public final class GetConversationInfoListV2ResponseBody {
    public List<ConversationInfoV2> conversation_info_list = new ArrayList<>();
}
