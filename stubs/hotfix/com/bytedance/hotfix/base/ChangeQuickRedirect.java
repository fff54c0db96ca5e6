// Stand-in for the hotfix SDK's ChangeQuickRedirect: the hook a patch would install in a class.
package com.bytedance.hotfix.base;

public interface ChangeQuickRedirect {
}
