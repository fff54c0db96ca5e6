package com.zalvolia.android.ecp.im.api.exception

/**
 * Neither the conversation's short id nor its id names a conversation the IM client knows.
 */
class IMConversationShortIdAndIdInvalidException :
    IMException(-1, "conversation short id and id are invalid")
