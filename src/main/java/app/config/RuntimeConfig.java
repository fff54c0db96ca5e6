/*
 * Process-wide holder of a volatile shared instance reference and a static enabled flag.
 */
package app.config;

public class RuntimeConfig {
    
    public static volatile RuntimeConfig instance;
    public static boolean enabled;

}
