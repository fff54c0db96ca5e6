package app.bridge.auth;

import java.util.concurrent.ConcurrentHashMap;

/**
 * reset runs before each authorization; isSecureHost and isAllowed then decide requests that are
 * not public.
 */
public abstract class PrivilegeChecker<T, B> {

    public PrivilegeChecker() {
        new ConcurrentHashMap<>();
    }

    /*
     * 重置权限检查器
     */
    public abstract void reset();

    /*
     * 判断传入的URL是否允许访问
     * @param engine 发起请求的对象
     * @param location 页面URL
     * @return boolean 是否允许访问
     */
    public abstract boolean isAllowed(T engine, String location);

    /*
     * 判断是否是安全的主机
     * @param engine 发起请求的对象
     * @return boolean 是否是安全的主机
     */
    public abstract boolean isSecureHost(T engine);
}
