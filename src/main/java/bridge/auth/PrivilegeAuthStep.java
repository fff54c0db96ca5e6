package bridge.auth;

import app.bridge.BridgeRequest;

/**
 * A step allows by returning true, or defers by calling chain.proceed to reach the next step.
 */
public interface PrivilegeAuthStep<T> {
    /**
     * 判断是否可以授权
     * @param origin 发起请求的对象
     * @param request 要认证的请求
     * @param chain 责任链，用于执行多个认证器
     * @return 如果授权成功则返回 true，否则返回 false
     */
    boolean authorize(T origin, BridgeRequest request, PrivilegeAuthChain<T> chain);
}
