// Stand-in for the push SDK's ProcessEnum: the app's processes, each by the suffix its name adds
// to the package name.
package com.bytedance.common.model;

public enum ProcessEnum {
    MAIN(""),
    PUSH(":push"),
    PUSH_SERVICE(":pushservice"),
    SMP(":smp"),
    OTHER("");

    public final String processSuffix;

    ProcessEnum(String processSuffix) {
        this.processSuffix = processSuffix;
    }
}
