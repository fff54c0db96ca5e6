// Stand-in for the hotfix SDK's patch index: which host classes a patch redirects.
package com.bytedance.hotfix.runtime;

import java.util.List;

public interface PatchesInfo {
    List<PatchedClassInfo> getPatchedClassesInfo();
}
