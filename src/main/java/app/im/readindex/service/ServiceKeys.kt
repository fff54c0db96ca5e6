package app.im.readindex.service

/**
 * The keys of the services the IM client keeps (IMClient.services).
 */
object ServiceKeys {
    const val PACKET = "packet"
}
