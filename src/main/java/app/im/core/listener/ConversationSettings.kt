package app.im.core.listener

/**
 * The conversation settings a client bridge may hand the IM client (none by default).
 */
class ConversationSettings
