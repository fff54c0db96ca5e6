// Stand-in for the Gecko SDK's app-level settings that a client carries.
package app.gecko2.config;

public interface GeckoConfig {
}
