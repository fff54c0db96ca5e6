package com.zalvolia.android.ecp.im.api.exception

/**
 * The IM server did not create the single conversation; the message is the IM client's error.
 */
class IMCreateSingleConversationException(message: String) :
    IMException(-6, message)
