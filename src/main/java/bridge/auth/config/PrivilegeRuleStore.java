package bridge.auth.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 权限规则存储类
 */
public class PrivilegeRuleStore {
    //用于存储权限规则的Map
    public Map<String, List<PrivilegeRule>> rulesByName = new ConcurrentHashMap();
    // 存储允许访问的主机列表Map
    public Map<String, List<String>> allowedHosts = new ConcurrentHashMap();
}
