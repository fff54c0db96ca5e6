// Stand-in for the hotfix SDK's patch index entry: a host class and the patch class that replaces
// its methods.
package com.bytedance.hotfix.runtime;

public class PatchedClassInfo {
    public String patchedClassName;
    public String patchClassName;

    public PatchedClassInfo(String patchedClassName, String patchClassName) {
        this.patchedClassName = patchedClassName;
        this.patchClassName = patchClassName;
    }
}
