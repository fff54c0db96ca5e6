package app.bridge.auth;

import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask;

import app.bridge.BridgeModuleImpl;

/**
 * 桥接模块基类，持有配置鉴权任务。
 * @param <T> 任务的键类型。
 * @param <B> 数据类型。
 */
public abstract class ConfigAuthStep<T, B extends ConfigTaskResult> extends BridgeModuleImpl {

    // 配置鉴权任务
    public BridgeConfigTask<T, B> task;

    /**
     * The task may be null; ConfigBridge then answers code 0.
     */
    public ConfigAuthStep(BridgeConfigTask<T, B> task) {
        this.task = task;
    }
}
