// Stand-in for the hotfix SDK's PatchProxy: hotfix patches can't be had here, so no patch is
// installed and every call answers "not supported", letting the original method body run.
package com.bytedance.hotfix;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return PatchProxyResult.NOT_SUPPORTED;
    }
}
