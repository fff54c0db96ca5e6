/*
 * Computes HMAC-SHA256 signatures with javax.crypto Mac and returns them as hex text.
 */
package app.security;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    /**
     * Returns HMAC-SHA256 of data keyed by secret as 64 lowercase hex characters; any exception
     * returns an empty string instead.
     */
    public static String sign(String data, String secret) {
        String encodedString = "";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            // String.getBytes() uses the platform default charset for both the key and the data.
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            hmac.init(secretKey);
            byte[] bytes = hmac.doFinal(data.getBytes());
            StringBuilder hash = new StringBuilder();
            for (int i = 0; bytes != null && i < bytes.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes 255 and prints
                // as ff instead of ffffffff.
                String hex = Integer.toHexString(0xFF & bytes[i]);
                // A single hex digit gets a leading zero, so byte 10 prints as 0a and every byte
                // takes two characters.
                if (hex.length() == 1) {
                    hash.append('0');
                }
                hash.append(hex);
            }
            encodedString = hash.toString().toLowerCase();
        } catch (Exception e) {
        }
        return encodedString;
    }
}
