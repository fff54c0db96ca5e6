// Stand-in for the JS bridge SDK: the outcome of the first privilege check of a call (allowed at
// once, to be checked as protected, or no auth rules to check against).
package com.bytedance.sdk.bridge.auth.privilege;

public enum NewPrivilegeAuthResult {
    TRUE,
    PROTECTED,
    EXCEPTION_AUTH_RULE_EMPTY
}
