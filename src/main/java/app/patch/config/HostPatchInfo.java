/*
 * Holds the host app version that a set of patches targets, along with that set, and prints both
 * as text. Each getter replaces a null field with an empty string or a new HashSet and keeps it,
 * so toString never meets null.
 */
package app.patch.config;

import java.util.HashSet;
import java.util.Set;

import app.support.utils.AppUtils;

/**
 * 宿主App补丁的信息
 */
public class HostPatchInfo {

    /**
     * 补丁对应宿主App的版本号
     */
    public String hostAppVersion;

    /**
     * 补丁列表
     */
    public Set<PatchInfo> patches;

    /**
     * @return 补丁对应宿主App的版本号
     */
    public String getHostAppVersion() {
        if (hostAppVersion == null) {
            hostAppVersion = "";
        }
        return hostAppVersion;
    }

    /**
     * @return 补丁列表
     */
    public Set<PatchInfo> getPatches() {
        if (patches == null) {
            patches = new HashSet<>();
        }
        return patches;
    }

    @Override
    public String toString() {
        StringBuilder patchInfoBuilder = AppUtils.newBuilderWithString("hostAppVersion=");
        patchInfoBuilder.append(getHostAppVersion());
        patchInfoBuilder.append("\n");
        // Writes one line per patch after the version line, in HashSet iteration order, which is
        // not fixed between runs.
        for (PatchInfo patchInfo : getPatches()) {
            patchInfoBuilder.append(patchInfo.toString());
            patchInfoBuilder.append("\n");
        }
        return patchInfoBuilder.toString();
    }
}
