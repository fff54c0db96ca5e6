// Stand-in for the Gecko SDK's debug parameters, which only its debug tool (not here) reads.
package gecko;

public class GeckoDebugParams {
}
