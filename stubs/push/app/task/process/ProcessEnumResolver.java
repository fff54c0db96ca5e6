// Stand-in for the push SDK's ProcessEnumResolver: builds the push requests' urls.
package app.task.process;

import android.net.Uri;

import java.util.Map;

public final class ProcessEnumResolver {
    private ProcessEnumResolver() {
    }

    public static void prepare(Object options) {
    }

    /** The url with each param added to its query. */
    public static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
