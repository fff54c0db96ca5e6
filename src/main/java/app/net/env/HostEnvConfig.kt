/*
 * Contract for telling whether Boe or PPE is in use and giving each one's header.
 */
package app.net.env

interface HostEnvConfig {
    fun getBoeHeader(): String
    fun isUsingPPE(): Boolean
    fun getPPEHeader(): String
    fun isUsingBoe(): Boolean
}
