// Stand-in for the hotfix SDK's patch options: which kinds of fix are applied and the class that
// lists a Java patch's patched classes.
package com.bytedance.hotfix.runtime;

public class Options {
    public boolean enableJavaFix = true;
    public boolean enableSoFix = true;
    public String patchesInfoImplClassFullName = "com.bytedance.hotfix.patch.PatchesInfoImpl";
}
