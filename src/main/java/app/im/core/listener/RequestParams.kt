package app.im.core.listener

/**
 * The extra parameters the IM client adds to its requests (IMClient.defaultParams); the app gives
 * none (EmptyParams).
 */
interface RequestParams
