package com.zalvolia.android.ecp.im.api.exception

/**
 * The signed-in user is not a member of the conversation.
 */
class IMNotConversationMemberException :
    IMException(-4, "not a member of the conversation")
