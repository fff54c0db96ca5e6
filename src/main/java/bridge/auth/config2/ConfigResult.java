package bridge.auth.config2;

import app.bridge.auth.ConfigTaskResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists are final and start empty; callers fill them in place.
 */
public class ConfigResult extends ConfigTaskResult {

    // 配置结果中的 call 列表
    public final List<String> calls = new ArrayList<>();

    // 配置结果中的 info 列表
    public final List<String> infos = new ArrayList<>();

    // 配置结果中的 event 列表
    public final List<String> events = new ArrayList<>();
}
