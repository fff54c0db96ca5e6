/*
 * Describes a patch's native libraries: where their description file is and which ABI-specific
 * directory holds them, with the directory and the parsed list each computed once and cached.
 */
package app.patch.loader2;

import patch.manager.HostApp;
import app.patch.config.PatchEnvironment;
import app.patch.config.SoInfoParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SoPatch extends PatchLoadState {
    // 补丁安装目录
    public File baseDir;
    // so-info.txt 描述文件
    public File soInfoFile;
    // 类似 ${baseDir}/c/lib/${abi}
    public File libDir;

    // so-info.txt 解析出的 so 库信息
    public List<SoInfoParser.SoInfo> soInfos;

    // 宿主配置
    public HostApp config;
    // 提供当前设备的 abi
    public PatchEnvironment abiProvider;

    public SoPatch(File baseDir, File pathFile, HostApp hostApp, PatchEnvironment abiProvider) {
        this.baseDir = baseDir;
        this.soInfoFile = pathFile;
        this.config = hostApp;
        this.abiProvider = abiProvider;
    }

    /**
     * 目标 so 库所在的地址
     *
     * @return
     */
    public File getLibDir() {
        if (libDir == null) {
            String abi = abiProvider.getAbi();
            Objects.requireNonNull(config);
            // The ABI is read only on the first call; for ABI arm64-v8a the result is
            // baseDir/c/lib/arm64-v8a.
            libDir = new File(new File(baseDir, "c"), "lib/" + abi);
        }
        return libDir;
    }

    /**
     * 需要加载的 so 库的列表
     *
     * @return
     */
    public List<SoInfoParser.SoInfo> getSoInfos() {
        if (soInfos == null) {
            // A missing or empty file makes the parser return null, which becomes a cached empty
            // list, so this object never parses again; a non-empty result may be the parser's
            // shared cached list.
            soInfos = SoInfoParser.parse(soInfoFile);
        }
        if (soInfos == null) {
            soInfos = new ArrayList<>();
        }
        return soInfos;
    }
}
