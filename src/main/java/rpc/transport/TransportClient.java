/*
 * Empty type for transport clients; TransportClientFactory creates them and LazyTransportClient
 * caches one.
 */
package rpc.transport;

public interface TransportClient {
}
