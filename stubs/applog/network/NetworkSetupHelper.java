// Stand-in for the analytics SDK's network client interface, which the app implements.
package network;

public interface NetworkSetupHelper {
}
