package com.zalvolia.android.ecp.im.api.exception

/**
 * The conversation is a group that has been dissolved.
 */
class IMConversationDissolvedException :
    IMException(-3, "conversation is dissolved")
