package app.im.core.handler

/**
 * The IM layer's request dispatcher: one instance, which callers ask for before they build a
 * request (the requests themselves go out through BaseRequest.send).
 */
class RequestDispatcher private constructor() {
    companion object {
        private val instance = RequestDispatcher()

        @JvmStatic
        fun getInstance(): RequestDispatcher = instance
    }
}
