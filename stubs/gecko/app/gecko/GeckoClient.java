// Stand-in for the Gecko offline package SDK's client. No update server is reached: it serves the
// files already in the package root, laid out as <root>/<access key>/<channel>/<path>.
package app.gecko;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeckoClient {
    public final GeckoConfig config;
    private boolean debugLog;
    private final ResourceLoader resourceLoader = new ResourceLoader();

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
                        return new WebResourceResponse(mime, "utf-8", new FileInputStream(file));
                    }
                }
            }
            return null;
        }
    }
}
