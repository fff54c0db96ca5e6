package app.bridge.result

/**
 * 空的返回数据
 *
 */
internal class EmptyPayload
