package app.im.sdk.core.client.json;

import com.google.gson.Gson;

/**
 * The IM layer's one Gson, under the names its callers use.
 */
public class GsonHolder {
    public static final Gson gson = new Gson();
    public static final Gson GSON = gson;
}
