// Stand-in for the quality stat SDK's time axis event: one point of a scene's time axis.
package sdk.quality.stat.api.duration;

public class TimeAxisEvent {
}
