package app.net.uri;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.web.probe.BridgeConstants;

public class SchemeUtils {
    /**
     * Returns true if the URL has a non-empty scheme other than 'http' and 'https'.
     *
     * @param url URL to check
     * @return true if the URL has a scheme that is neither 'http' nor 'https'
     */
    public static boolean isExternalUrl(String url) {
        boolean isWebScheme = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, null, true, 16722);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            Uri uri = Uri.parse(url);
            boolean isNotScheme = TextUtils.isEmpty(uri.getScheme());
            if (isNotScheme) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        int state = BridgeConstants.STATE;
        PatchProxyResult webSchemeResult = PatchProxy.proxy(new Object[]{url}, null, null, true, 17060);
        if (webSchemeResult.isSupported) {
            isWebScheme = (Boolean) webSchemeResult.result;
        } else if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() != null && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
                isWebScheme = true;
            }
        }
        return !isWebScheme;
    }

    public static final String[] schemes = (new String[]{"tel", "voicemail", "sms", "smsto", "mms", "mmsto", "mailto", "geo", "weixin", "alipays"});
}
