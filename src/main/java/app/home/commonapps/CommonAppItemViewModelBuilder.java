/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package app.home.commonapps;

public interface CommonAppItemViewModelBuilder {
}
