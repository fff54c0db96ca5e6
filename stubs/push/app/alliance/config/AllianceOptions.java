// Stand-in for the push SDK's AllianceOptions: marks the SDK's option holders.
package app.alliance.config;

public interface AllianceOptions {
}
