package app.im.core.handler

import app.im.core.listener.IMClient

/**
 * The IM layer's request dispatcher: one instance, which callers ask for before they build a
 * request (the requests themselves go out through BaseRequest.send).
 */
class RequestDispatcher private constructor() {
    /** Fetches the conversation from the server: the client syncs the user's conversations. */
    fun fetchConversation(conversationId: String) = IMClient.getInstance().sync()

    companion object {
        private val instance = RequestDispatcher()

        @JvmStatic
        fun getInstance(): RequestDispatcher = instance
    }
}
