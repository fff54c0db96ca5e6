/*
 * Exception for a conversation that cannot be found, with code 1000.
 */
package com.zalvolia.android.ecp.im.impl.exception

import com.zalvolia.android.ecp.im.api.exception.IMException

class ConversationNoFoundException : IMException(1000, "conversation no found")
