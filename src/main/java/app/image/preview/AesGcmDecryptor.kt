/*
 * Decrypts a blob made of a 12-byte nonce followed by AES-GCM ciphertext, using a key supplied as
 * hex text that hexToBytes turns into raw key bytes.
 */
package app.image.preview

import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesGcmDecryptor {
    fun decrypt(data: ByteArray, hexKey: String): ByteArray {
        val key = hexToBytes(hexKey)
        val nonce = Arrays.copyOfRange(data, 0, 12)
        // Input shorter than 12 bytes makes this range invalid and throws.
        val cipherText = Arrays.copyOfRange(data, 12, data.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = SecretKeySpec(key, "AES")
        val iv = IvParameterSpec(nonce)
        cipher.init(Cipher.DECRYPT_MODE, spec, iv)
        return cipher.doFinal(cipherText)
    }

    /**
     * Each two characters become one byte, so "0aff" gives [10, -1]. An odd trailing character is
     * dropped.
     */
    private fun hexToBytes(s: String): ByteArray {
        val out = ByteArray(s.length / 2)
        for (i in out.indices) {
            val idx = i * 2
            val byteStr = s.substring(idx, idx + 2)
            out[i] = byteStr.toInt(16).toByte()
        }
        return out
    }
}
