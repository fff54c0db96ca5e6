package app.im.readindex

/**
 * Which page of a conversation's messages a load answered, as the message listeners receive it;
 * nothing in the app reads into it.
 */
class MessagePage
