package app.im.sdk.core.client.json;

import com.google.gson.Gson;

/**
 * The IM layer's one Gson, under the names its callers use.
 */
public class GsonHolder {
    public static final Gson JsonSerializer2 = new Gson();
    public static final Gson gson = JsonSerializer2;
    public static final Gson GSON = JsonSerializer2;
}
