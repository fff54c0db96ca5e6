/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.home.commonapps;

public interface ModelBuilderMarker {
}
