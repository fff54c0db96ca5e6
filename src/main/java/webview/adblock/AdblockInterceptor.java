/*
 * Builds ad-block rule sets from configuration strings when constructed. For each of the implicit,
 * explicit and whitelist keys it creates an AdblockEngine, gives the rule text to a new
 * TTWebViewAdblockWrapper's c method under the engine's lock, and keeps the engine only when c
 * returns true, leaving the field null otherwise. The script rule set goes through the same steps
 * only when a config flag is on, and the outcome is recorded in EventStatistics. getResourceType
 * classifies a request by the main-frame URL and then by path extension, and InstanceHolder holds
 * one shared instance.
 */
package webview.adblock;

import android.net.Uri;

import com.bytedance.lynx.webview.adblock.TTAdblockEngineFactory$ResourceType;
import com.bytedance.lynx.webview.adblock.TTWebViewAdblockWrapper;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;

import app.webview.loader.ConfigManager;
import app.webview.startup.WebViewLog;

import java.util.concurrent.ConcurrentHashMap;

public class AdblockInterceptor {
    public volatile AdblockFilter defaultRules;
    public volatile AdblockFilter implicitRules;
    public volatile AdblockFilter explicitRules;
    public volatile AdblockFilter whitelistRules;
    public volatile AdblockFilter jsRules;

    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, which class initialization makes lazy and
         * thread-safe; it is built with null options.
         */
        public static final AdblockInterceptor INSTANCE = new AdblockInterceptor(null);
    }

    public AdblockInterceptor(AdblockInterceptor$Options options) {
        boolean implicitLoaded;
        boolean explicitLoaded;
        boolean whitelistLoaded;
        WebViewLog.log("TTAdblockInterceptor");
        // A missing key reads as the empty string, which is still handed to the wrapper's c
        // method.
        String implicitRulesText = ConfigManager.getInstance().getString("scc_block_rules_implicit", "");
        AdblockEngine implicitEngine = new AdblockEngine(TTWebContext.i().a);
        synchronized (implicitEngine.lock) {
            // Release previously loaded rules before parsing new ones
            TTWebViewAdblockWrapper previous = implicitEngine.wrapper;
            if (previous != null) {
                AdblockHandle handle = previous.b;
                if (handle != null) {
                    previous.a = 0L;
                    handle.release(2);
                    previous.b = null;
                }
                implicitEngine.wrapper = null;
            }
            // Each wrapper is given the absolute path of the engine context's cache directory.
            TTWebViewAdblockWrapper implicitWrapper = new TTWebViewAdblockWrapper(implicitEngine.context.getCacheDir().getAbsolutePath());
            implicitLoaded = implicitWrapper.c(implicitRulesText);
            if (implicitLoaded) {
                implicitEngine.wrapper = implicitWrapper;
            }
        }
        // The engine is kept only when c returned true; otherwise implicitRules is null. The
        // explicit and whitelist blocks below repeat this pattern under their own keys.
        this.implicitRules = implicitLoaded ? implicitEngine : null;
        String explicitRulesText = ConfigManager.getInstance().getString("scc_block_rules_explicit", "");
        AdblockEngine explicitEngine = new AdblockEngine(TTWebContext.i().a);
        synchronized (explicitEngine.lock) {
            TTWebViewAdblockWrapper previous = explicitEngine.wrapper;
            if (previous != null) {
                AdblockHandle handle = previous.b;
                if (handle != null) {
                    previous.a = 0L;
                    handle.release(2);
                    previous.b = null;
                }
                explicitEngine.wrapper = null;
            }
            TTWebViewAdblockWrapper explicitWrapper = new TTWebViewAdblockWrapper(explicitEngine.context.getCacheDir().getAbsolutePath());
            explicitLoaded = explicitWrapper.c(explicitRulesText);
            if (explicitLoaded) {
                explicitEngine.wrapper = explicitWrapper;
            }
        }
        this.explicitRules = explicitLoaded ? explicitEngine : null;
        String whitelistRulesText = ConfigManager.getInstance().getString("scc_whitelist_rules", "");
        AdblockEngine whitelistEngine = new AdblockEngine(TTWebContext.i().a);
        synchronized (whitelistEngine.lock) {
            TTWebViewAdblockWrapper previous = whitelistEngine.wrapper;
            if (previous != null) {
                AdblockHandle handle = previous.b;
                if (handle != null) {
                    previous.a = 0L;
                    handle.release(2);
                    previous.b = null;
                }
                whitelistEngine.wrapper = null;
            }
            TTWebViewAdblockWrapper whitelistWrapper = new TTWebViewAdblockWrapper(whitelistEngine.context.getCacheDir().getAbsolutePath());
            whitelistLoaded = whitelistWrapper.c(whitelistRulesText);
            if (whitelistLoaded) {
                whitelistEngine.wrapper = whitelistWrapper;
            }
        }
        this.whitelistRules = whitelistLoaded ? whitelistEngine : null;
        // Script rules are built only when this flag is on, and it defaults to false; when it is
        // off, jsRules stays null and no parse event is sent.
        boolean jsEnabled = ConfigManager.getInstance().getBoolean("sdk_enable_scc_adblock_js", false);
        if (jsEnabled) {
            String jsRulesText = ConfigManager.getInstance().getString("scc_adblock_js_2", "");
            AdblockEngine jsEngine = new AdblockEngine(TTWebContext.i().a);
            boolean jsLoaded;
            synchronized (jsEngine.lock) {
                TTWebViewAdblockWrapper previous = jsEngine.wrapper;
                if (previous != null) {
                    AdblockHandle handle = previous.b;
                    if (handle != null) {
                        previous.a = 0L;
                        handle.release(2);
                        previous.b = null;
                    }
                    jsEngine.wrapper = null;
                }
                TTWebViewAdblockWrapper jsWrapper = new TTWebViewAdblockWrapper(jsEngine.context.getCacheDir().getAbsolutePath());
                if (jsWrapper.c(jsRulesText)) {
                    jsEngine.wrapper = jsWrapper;
                    jsLoaded = true;
                } else {
                    jsLoaded = false;
                }
            }
            this.jsRules = jsLoaded ? jsEngine : null;
            EventStatistics.c(EventType.ADBLOCK_PARSE_RULES_FROM_SETTING, this.jsRules != null);
        }
        // Both entries are written whether or not the flag is on, so a disabled flag records false
        // for each.
        ConcurrentHashMap statistics = EventStatistics.g_4;
        statistics.put("scc_adblock_js_switch", Boolean.valueOf(jsEnabled));
        statistics.put("scc_parse_setting_rules", Boolean.valueOf(this.jsRules != null));
    }

    public static TTAdblockEngineFactory$ResourceType getResourceType(Uri uri, String mainFrameUrl) {
        TTAdblockEngineFactory$ResourceType resourceType;
        // A null main-frame URL makes every request the main frame.
        if (mainFrameUrl == null || mainFrameUrl.equals(uri.toString())) {
            return TTAdblockEngineFactory$ResourceType.kMainFrame;
        }
        TTAdblockEngineFactory$ResourceType defaultType = TTAdblockEngineFactory$ResourceType.kSubResource;
        String path = uri.getPath();
        // A URI without a path falls back to kSubResource.
        if (path == null) {
            return defaultType;
        }
        String lowerCase = path.toLowerCase();
        if (lowerCase.endsWith(".gif")) {
            resourceType = TTAdblockEngineFactory$ResourceType.kImage;
        } else if (lowerCase.endsWith(".js") || lowerCase.endsWith(".php") || lowerCase.endsWith(".jss")) {
            resourceType = TTAdblockEngineFactory$ResourceType.kScript;
        } else if (lowerCase.endsWith(".css")) {
            resourceType = TTAdblockEngineFactory$ResourceType.kStylesheet;
        } else if (lowerCase.endsWith(".html")) {
            // Equality with mainFrameUrl was already excluded at the top, so an .html path here
            // yields kSubFrame.
            resourceType = mainFrameUrl.equals(uri.toString()) ? TTAdblockEngineFactory$ResourceType.kMainFrame : TTAdblockEngineFactory$ResourceType.kSubFrame;
        } else if (!lowerCase.endsWith(".jpg") && !lowerCase.endsWith(".png") && !lowerCase.endsWith(".jpeg") && !lowerCase.endsWith(".bmp")) {
            resourceType = defaultType;
        } else {
            resourceType = TTAdblockEngineFactory$ResourceType.kImage;
        }
        return resourceType;
    }
}
