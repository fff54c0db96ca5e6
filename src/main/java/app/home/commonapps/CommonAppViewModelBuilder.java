/*
 * Empty builder type returned by CommonAppViewModel's setters for call chaining.
 */
package app.home.commonapps;

public interface CommonAppViewModelBuilder {
}
