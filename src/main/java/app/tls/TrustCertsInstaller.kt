/*
 * Runnable that parses each certificate byte array with the given factory and stores the result in
 * the key store under a numbered alias. It then builds a TLS context that trusts that key store
 * and installs its socket factory as the HttpsURLConnection default. The counter is a shared
 * Ref.IntRef, so numbering carries over between runs that share it.
 */
package app.tls

import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.ArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.jvm.internal.Ref

class TrustCertsInstaller(
    private val certificates: ArrayList<ByteArray>,
    private val certificateFactory: CertificateFactory,
    private val keyStore: KeyStore,
    private val counter: Ref.IntRef
): Runnable {
    override fun run() {
        for (certificateBytes in certificates) {
            try {
                val certificate = certificateFactory.generateCertificate(
                    ByteArrayInputStream(certificateBytes)
                )
                // Aliases are "CA-" plus the counter, e.g. CA-0, then CA-1. The counter advances
                // only after a successful store, so a failed entry leaves no gap.
                keyStore.setCertificateEntry("CA-" + counter.element, certificate)
                counter.element++
            } catch (e: Exception) {
                // An unparsable certificate is printed and skipped. The rest still load and the
                // trust setup below still runs.
                e.printStackTrace()
            }
        }
        // Use the key store as the trust source for default HTTPS connections
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
        // This replaces the process-wide default, so it affects every later HttpsURLConnection.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
    }
}
