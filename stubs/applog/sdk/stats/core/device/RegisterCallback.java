// Stand-in for the device registration SDK's callback: told once whether the registration that it
// was handed with succeeded.
package sdk.stats.core.device;

public interface RegisterCallback {
    void onRegisterResult(boolean success);
}
