// Stand-in for the RTC engine SDK's base of its engine implementation; it holds nothing here.
package app.sdk.core.api;

public abstract class ResultCallback {
}
