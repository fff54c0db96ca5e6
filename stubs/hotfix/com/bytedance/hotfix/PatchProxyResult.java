// Stand-in for the hotfix SDK's PatchProxyResult: what PatchProxy answers for one call.
package com.bytedance.hotfix;

public final class PatchProxyResult {
    static final PatchProxyResult NOT_SUPPORTED = new PatchProxyResult(false, null);

    public final boolean isSupported;
    public final Object result;

    public PatchProxyResult(boolean isSupported, Object result) {
        this.isSupported = isSupported;
        this.result = result;
    }
}
