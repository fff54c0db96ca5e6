package app.im.readindex

/**
 * The server's answer to a sent message, as the message listeners receive it; nothing in the app
 * reads into it.
 */
class SendResult
