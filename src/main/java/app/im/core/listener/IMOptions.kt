package app.im.core.listener

/**
 * The options the IM client runs with (IMClient.getOptions()).
 */
class IMOptions
