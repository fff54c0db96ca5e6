/*
 * Nests a success/error callback interface and two empty marker interfaces.
 */
package device.identity;

public class Callbacks {
    public interface ResultCallback {
        void onSuccess();
        void onError(Throwable throwable);
    }

    public interface ServiceMarker {}

    public interface ProviderMarker {}
}
