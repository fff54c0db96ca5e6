// Stand-in for the push SDK's TTEncryptUtils: encrypts a push request's body.
package com.bytedance.frameworks.core.encrypt;

import java.util.Arrays;

public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    /** The push server's cipher isn't on this host: the bytes go as they are. */
    public static byte[] encrypt(byte[] data, int length) {
        return Arrays.copyOf(data, length);
    }
}
