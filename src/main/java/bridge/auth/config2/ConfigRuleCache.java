/*
 * Singleton chained privilege checker for String engines, created when Holder loads and starting
 * with an empty chain.
 */
package bridge.auth.config2;

import bridge.auth.ChainedPrivilegeChecker;

public class ConfigRuleCache extends ChainedPrivilegeChecker<String> {

    public static class Holder {
        public static ConfigRuleCache INSTANCE = new ConfigRuleCache();
    }

}
