package app.im.core.listener

/**
 * The conversation configuration a client bridge may hand the IM client (none by default).
 */
class ConversationConfig
