// Stand-in for the device registration SDK's app id provider.
package platform.common;

public interface AidProvider {
    int getAid();
}
