/*
 * Bundles one patch's config, options and host app, and builds a PatchLoader and a
 * PatchResourceLoader bound to that same host.
 */
package app.patch.loader;

import com.bytedance.hotfix.runtime.Options;

import app.patch.config.PatchEnvironment;
import app.patch.loader2.Patch;
import patch.manager.HostApp;

public class PatchContext {

    /**
     * 当前补丁配置
     */
    public Patch config;

    /**
     * 补丁选项
     */
    public Options options;

    /**
     * 补丁 java解析器
     */
    public PatchLoader patchLoader;

    /**
     * 补丁加载器
     */
    public PatchResourceLoader resourceLoader;

    /**
     * 容器
     */
    public HostApp hostApp;

    public PatchContext(Patch patch, Options options, HostApp host, PatchEnvironment environment) {
        this.config =patch;
        this.options = options;
        this.hostApp = host;

        // Each context creates fresh loaders, so two contexts never share a loader instance.
        patchLoader = new PatchLoader(host);
        resourceLoader = new PatchResourceLoader(host);

    }
}
