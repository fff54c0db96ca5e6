// Stand-in for the analytics SDK's A/B settings model, which the log holds as it is handed.
package sdk.ab.settings.model;

public class AbSettings {
}
