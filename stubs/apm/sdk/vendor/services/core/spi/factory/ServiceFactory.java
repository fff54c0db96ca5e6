// Stand-in for the APM SDK's service factory: makes the implementation of one of its services.
package sdk.vendor.services.core.spi.factory;

public interface ServiceFactory {
    Object create();
}
