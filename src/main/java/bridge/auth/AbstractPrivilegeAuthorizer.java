/*
 * One link of the privilege chain. authorize resets the checker, resolves the request's privilege
 * from configured hosts, and then either grants access or passes the request to the next chain
 * step. It casts itself to ConfigPrivilegeAuthorizer, so every subclass must be that type or the
 * cast throws ClassCastException.
 */
package bridge.auth;

import com.bytedance.sdk.bridge.auth.privilege.NewPrivilegeAuthResult;

import app.bridge.BridgeRequest;
import app.bridge.auth.AuthManager;
import app.bridge.auth.ConfigPrivilegeAuthorizer;
import app.bridge.auth.PrivilegeChecker;

/**
 * 权限认证器的抽象基类
 */
public abstract class AbstractPrivilegeAuthorizer<T> implements PrivilegeAuthStep<T> {

    /**
     * 鉴权的核心方法
     * @param engine 发起请求的对象
     * @param request 桥接请求
     * @param chain 权限责任链
     * @return 返回权限是否认证通过
     */
    @Override
    public boolean authorize(T engine, BridgeRequest request, PrivilegeAuthChain<T> chain) {

        ConfigPrivilegeAuthorizer<T, ?> authorizer = (ConfigPrivilegeAuthorizer<T, ?>) this;

        // 获取 PrivilegeChecker，用于进行权限检查
        PrivilegeChecker<T, ?> checker = authorizer.checker;

        // 如果存在 checker，则需要重置
        if (checker != null) {
            checker.reset();
        }

        // 解析请求的权限
        authorizer.resolvePrivilege(request);

        // Stays false unless a branch grants access; a false result does not refuse the request
        // but defers it to the next step in the chain.
        boolean allowed = false;

        // 判断请求是否为公开权限
        NewPrivilegeAuthResult authResult;
        if ("public".equals(request.privilege)) {
            authResult = NewPrivilegeAuthResult.TRUE;
        } else {
            // 获取权限规则
            authorizer.rules = AuthManager.Holder.INSTANCE.getAuthRules();
            // Every non-public request takes this result, after the current rules are stored on
            // the authorizer.
            authResult = NewPrivilegeAuthResult.EXCEPTION_AUTH_RULE_EMPTY;
        }

        // Branches on the constant's declaration position in NewPrivilegeAuthResult, not on its
        // name.
        int ordinal = authResult.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                allowed = authorizer.checkProtected(engine, request);
            } else {
                // 重新解析请求的权限
                authorizer.resolvePrivilege(request);

                if (!"public".equals(request.privilege)) {
                    if (checker != null) {
                        if (!checker.isSecureHost(engine)) {
                            allowed = authorizer.checkProtected(engine, request);
                        } else {
                            allowed = true;
                        }
                    }
                } else {
                    allowed = true;
                }
            }
        } else {
            allowed = true;
        }

        // 如果认证通过，则鉴权成功
        if (allowed) {
            return true;
        }

        // 继续执行责任链中的下一个节点
        return chain.proceed(engine, request);
    }
}
