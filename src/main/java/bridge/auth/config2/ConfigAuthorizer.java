/*
 * Singleton authorizer for String engines, built when Holder is first loaded. It reuses the shared
 * BridgeAuthChecker held by AuthCheckerHolder at that moment, and creates a new one only when that
 * is null.
 */
package bridge.auth.config2;

import app.bridge.auth.ConfigPrivilegeAuthorizer;
import app.bridge.auth.PrivilegeChecker;

public class ConfigAuthorizer extends ConfigPrivilegeAuthorizer<String, ConfigResult> {

    private ConfigAuthorizer(PrivilegeChecker<String, ConfigResult> checker) {
        super(checker);
    }

    public static class Holder {
        public static ConfigAuthorizer INSTANCE;

        static {
            BridgeAuthChecker checker = AuthCheckerHolder.checker;
            BridgeAuthChecker authChecker = checker == null ? new BridgeAuthChecker() : checker;
            INSTANCE = new ConfigAuthorizer(authChecker);
        }
    }
}
