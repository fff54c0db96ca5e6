// Stand-in for the Gecko offline package SDK's client. No update server is reached: it serves the
// files already in the package root, laid out as <root>/<access key>/<channel>/<path>, and keeps
// each opened file as a cache handle until it is released.
package app.gecko;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeckoClient {
    public final GeckoConfig config;
    private boolean debugLog;
    private final ResourceLoader resourceLoader = new ResourceLoader();
    private final CacheDir cacheDir = new CacheDir();

    public GeckoClient(GeckoConfig config) {
        this.config = config;
    }

    public boolean getDebugLog() {
        return debugLog;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    public CacheDir getCacheDir() {
        return cacheDir;
    }

    /** The package files this client has opened for pages, each a handle until released. */
    public static final class CacheDir {
        private final List<Handle> config = Collections.synchronizedList(new ArrayList<>());

        /** A copy of the open handles. */
        public List<Handle> getConfig() {
            synchronized (config) {
                return new ArrayList<>(config);
            }
        }
    }

    /** An opened package file; releasing closes it. */
    public final class Handle {
        private final FileInputStream stream;

        Handle(FileInputStream stream) {
            this.stream = stream;
        }

        public void release() {
            cacheDir.config.remove(this);
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public final class ResourceLoader {
        /**
         * The offline file for a channel url (the part after a served url pattern is
         * "<channel>/<path>"), or null when no pattern matches or no such file is there.
         */
        public WebResourceResponse loadResponse(WebView view, String url) throws IOException {
            for (Pattern pattern : config.pathFilter) {
                Matcher matcher = pattern.matcher(url);
                if (!matcher.find()) {
                    continue;
                }
                String relative = url.substring(matcher.end());
                while (relative.startsWith("/")) {
                    relative = relative.substring(1);
                }
                for (Uri root : config.rootDirs) {
                    File file = new File(new File(root.getPath(), config.accessKey), relative);
                    if (file.isFile()) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        FileInputStream stream = new FileInputStream(file);
                        cacheDir.config.add(new Handle(stream));
                        return new WebResourceResponse(mime, "utf-8", stream);
                    }
                }
            }
            return null;
        }
    }
}
