package app.im.core.packet

/**
 * The packet layer's service, kept by the IM client under ServiceKeys.PACKET; the packets the
 * server pushes go to PacketDispatcher's handlers.
 */
class PacketService
