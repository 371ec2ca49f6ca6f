package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.net.Socket;

/**
 * Socket helpers of the SOCKS5 proxy.
 */
public class Utils {

    /** Closes the socket, ignoring a null socket and errors while closing. */
    public static void close(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            // Already broken; nothing left to release.
        }
    }
}
