/*
 * A chat room using ChatRoomActivity unchanged; it overrides nothing.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

internal class ServiceChatRoomActivity : ChatRoomActivity()
