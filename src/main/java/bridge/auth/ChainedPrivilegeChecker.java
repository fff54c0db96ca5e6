package bridge.auth;

import app.bridge.AuthChecker;
import app.bridge.BridgeRequest;

/**
 * Each check runs the chain once and then rewinds the shared index, so one instance can serve
 * repeated checks but not concurrent ones.
 */
public abstract class ChainedPrivilegeChecker<T> implements AuthChecker<T> {

    // 用于处理权限检查的责任链
    public PrivilegeAuthChain<T> chain;

    /**
     * 构造函数，创建一个 ChainedPrivilegeChecker 对象
     */
    public ChainedPrivilegeChecker() {
        // 创建权限责任链对象
        chain = new PrivilegeAuthChain<>();
    }

    /**
     * 检查是否允许给定的请求
     * @param engine 发起请求的对象
     * @param request 要检查的请求
     * @return 如果允许请求，则返回 true；否则返回 false
     */
    @Override
    public boolean check(T engine, BridgeRequest request) {
        // 通过权限责任链检查请求是否被允许
        boolean allow = chain.proceed(engine, request);
        // 将权限责任链重置为初始状态
        chain.index = 0;
        // The index is rewound even when an early step allowed, so the next check starts again at
        // the first step.
        return allow;
    }
}
