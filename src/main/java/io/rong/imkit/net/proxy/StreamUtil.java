package io.rong.imkit.net.proxy;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Blocking reads of SOCKS5 replies.
 */
public class StreamUtil {

    /** Reads exactly length bytes; the stream ending first is an EOFException. */
    public static byte[] read(InputStream inputStream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            int count = inputStream.read(bytes, offset, length - offset);
            if (count < 0) {
                throw new EOFException("socks reply ended after " + offset + " of " + length + " bytes");
            }
            offset += count;
        }
        return bytes;
    }
}
