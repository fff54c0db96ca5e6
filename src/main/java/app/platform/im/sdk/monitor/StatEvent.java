package app.platform.im.sdk.monitor;

import java.util.HashMap;
import java.util.Map;

/**
 * A monitoring event of the IM layer: its module and name, metrics and extras.
 */
public class StatEvent {
    public String module;
    public String name;
    public final Map<String, Object> metrics = new HashMap<>();
    public final Map<String, String> extras = new HashMap<>();
}
