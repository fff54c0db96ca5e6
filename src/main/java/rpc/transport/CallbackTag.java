package rpc.transport;

/**
 * 每次进行网络请求后，其返回的httpCallback的上下文
 * */
public interface CallbackTag {
}
