/*
 * Stand-in for the BabelStar video SDK (com.babelstar.gviewer.NetClient), a device video client
 * that is not served. It keeps the session, the storage directory and the directory server it is
 * given; no video server is reached, so players get no stream.
 */
package com.babelstar.gviewer;

public class NetClient {
    private static String sStorageDir;
    private static String sSession;
    private static String sDirServer;

    public static void Initialize(String storageDir) {
        sStorageDir = storageDir;
    }

    public static void SetSession(String session) {
        sSession = session;
    }

    public static void SetDirSvr(String ip, String lanIp, int port, int lanPort) {
        sDirServer = ip + ":" + port;
    }

    public static void UnInitialize() {
        sSession = null;
        sDirServer = null;
    }

    /** Where snapshots go: the directory given to Initialize. */
    public static String getStorageDir() {
        return sStorageDir;
    }
}
