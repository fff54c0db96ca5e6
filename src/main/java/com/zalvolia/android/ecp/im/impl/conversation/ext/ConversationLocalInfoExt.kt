/*
 * Declares a module-internal string constant naming the conversation local extension entry.
 */
package com.zalvolia.android.ecp.im.impl.conversation.ext

internal const val CONVERSATION_LOCAL_EXT = "a:im_conversation_local_ext"
