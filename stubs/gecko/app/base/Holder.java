// Stand-in for the Gecko offline package SDK: what hands the SDK the device id (the app passes a
// holder without one).
package app.base;

public interface Holder {
}
