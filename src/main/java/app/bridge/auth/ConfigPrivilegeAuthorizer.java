/*
 * Decides a bridge request's privilege level from configured host lists, and asks a
 * PrivilegeChecker whether the page URL is allowed for protected requests. resolvePrivilege reads
 * AuthManager's shared rule store and loads it from storage when the store is empty. It then
 * copies the key of a matching host list into request.privilege. checkProtected is consulted after
 * resolution and passes only requests whose privilege is "protected".
 */
package app.bridge.auth;

import android.net.Uri;
import android.text.TextUtils;

import app.bridge.BridgeGlobals;
import app.bridge.BridgeRequest;
import bridge.auth.AbstractPrivilegeAuthorizer;
import bridge.auth.config.PrivilegeRule;

import java.util.List;
import java.util.Map;

public class ConfigPrivilegeAuthorizer<T, B> extends AbstractPrivilegeAuthorizer<T> {
    /**
     * Filled by the base class authorize with AuthManager's rules before non-public requests are
     * checked.
     */
    public Map<String, List<PrivilegeRule>> rules;
    public PrivilegeChecker<T, B> checker;

    public ConfigPrivilegeAuthorizer(PrivilegeChecker<T, B> checker) {
        this.checker = checker;
    }

    /**
     * Returns true only when a checker exists and the privilege is exactly "protected"; any other
     * level, including null, gives false.
     */
    public final boolean checkProtected(T engine, BridgeRequest request) {
        PrivilegeChecker<T, B> privilegeChecker = this.checker;
        if (privilegeChecker != null && "protected".equals(request.privilege)) {
            return privilegeChecker.isAllowed(engine, request.url);
        }
        return false;
    }

    public final boolean containsHost(List<String> allowedHosts, String host) {
        if (allowedHosts == null) {
            return false;
        }
        for (String allowedHost : allowedHosts) {
            if (TextUtils.equals(extractHost(allowedHost), host)) {
                return true;
            }
        }
        return false;
    }

    // 取 URL 中的主机名，无法解析出主机名时原样返回
    public final String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            String host = Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the input, so a bare "a.com" with no scheme, which yields no parsed host,
        // compares as itself.
        return url;
    }

    public final void resolvePrivilege(BridgeRequest bridgeRequest) {
        if (bridgeRequest == null) {
            return;
        }
        String url = bridgeRequest.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AuthManager authManager = AuthManager.Holder.INSTANCE;
        try {
            // Storage is read only when both maps are empty; a load failure is logged, and
            // matching continues with whatever the store holds.
            if (authManager.ruleStore.rulesByName.isEmpty() && authManager.ruleStore.allowedHosts.isEmpty()) {
                authManager.loadAuthFromStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, List<String>> authHost = authManager.ruleStore.allowedHosts;
        if (authHost != null && !authHost.isEmpty()) {
            boolean isHostMatchEnabled = BridgeGlobals.INSTANCE.getSettings().isHostMatchEnabled();
            String extractHost = extractHost(url);
            for (Map.Entry<String, List<String>> entry : authHost.entrySet()) {
                List<String> value = entry.getValue();
                // The first entry in iteration order that matches sets the privilege; when nothing
                // matches, request.privilege keeps its prior value.
                if (value != null && !value.isEmpty() && (value.contains(url) || (isHostMatchEnabled && containsHost(value, extractHost)))) {
                    bridgeRequest.privilege = entry.getKey();
                    return;
                }
            }
        }
    }
}
