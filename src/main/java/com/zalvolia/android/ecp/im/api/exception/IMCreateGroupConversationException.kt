package com.zalvolia.android.ecp.im.api.exception

/**
 * The IM server did not create the group conversation; the message is the IM client's error.
 */
class IMCreateGroupConversationException(message: String) :
    IMException(-7, message)
