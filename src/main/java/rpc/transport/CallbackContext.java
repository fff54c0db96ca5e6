package rpc.transport;

/**
 * 每次网络异步请求返回时的回调context
 * */
public interface CallbackContext {
}
