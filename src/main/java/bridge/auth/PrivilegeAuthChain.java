package bridge.auth;

import app.bridge.BridgeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * PrivilegeAuthChain [责任链]
 * 权限责任链
 * @param <T> 泛型
 */
public class PrivilegeAuthChain<T> {
    public List<PrivilegeAuthStep> steps;
    /**
     * Position of the next step. proceed advances it before calling that step, so a step that
     * calls proceed reaches the following step.
     */
    public int index = 0;

    public PrivilegeAuthChain() {
        // 构造函数，创建一个空的责任链
        this.steps = new ArrayList<>();
    }

    /**
     * 对请求进行权限认证，使用责任链模式，依次交给各个认证器
     *
     * @param origin  发起请求的源对象
     * @param request 请求对象
     * @return 认证结果，有认证器通过则返回true，否则返回false
     */
    public boolean proceed(T origin, BridgeRequest request) {
        // 如果已经遍历完所有认证器，返回false
        if (index == steps.size()) {
            // An empty chain, or one where every step deferred, denies.
            return false;
        }

        // 获取当前认证器，并对请求进行认证
        PrivilegeAuthStep step = steps.get(index++);
        return step.authorize(origin, request, this);
    }
}
