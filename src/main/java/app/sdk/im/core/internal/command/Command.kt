package app.sdk.im.core.internal.command

/**
 * A command the IM client is about to run, as the client bridge's onRequest hook receives it.
 */
class Command
