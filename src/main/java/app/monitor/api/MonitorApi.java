/*
 * Empty interface with no methods that marks monitor API types.
 */
package app.monitor.api;

public interface MonitorApi {

}
