/*
 * Stand-in glue: joins the backend stand-in (stub.backend) and the RongCloud IM stand-in
 * (io.rong.imlib) that run in one JVM, as the real backend and IM server share their users, groups
 * and IM tokens. Neither side is the app's code.
 */
package stub.backend;

import java.util.List;

public final class ImBridge {

    /** What the IM stand-in asks of the backend: who owns an IM token, user and group info. */
    public interface Directory {
        /** The user id behind an IM token that the backend issued at login, or null. */
        String userIdForImToken(String imToken);

        /** {name, portraitUrl} of a user, or null when unknown. */
        String[] userInfo(String userId);

        /** {name, portraitUrl} of a group, or null when unknown. */
        String[] groupInfo(String groupId);

        /** Member user ids of a group (empty when unknown). */
        List<String> groupMemberIds(String groupId);
    }

    /** What the backend hands to the IM stand-in: a message that the server sends. */
    public interface Sink {
        /**
         * @param conversationType "PRIVATE" or "GROUP"
         * @param objectName the message type name, e.g. "RC:TxtMsg", "RC:GrpNtf"
         * @param contentJson the message content as the message class encodes it
         */
        void deliver(String fromUserId, String conversationType, String targetId, String objectName, String contentJson);

        /** A user signed in on a device and got this IM token: a client of that user on another token is kicked off. */
        default void signedIn(String userId, String imToken) {
        }
    }

    private static volatile Directory sDirectory;
    private static volatile Sink sSink;

    private ImBridge() {
    }

    public static void setDirectory(Directory directory) {
        sDirectory = directory;
    }

    public static Directory directory() {
        return sDirectory;
    }

    public static void setSink(Sink sink) {
        sSink = sink;
    }

    /** Sends a server message through the IM stand-in, when one is running. */
    public static void deliver(String fromUserId, String conversationType, String targetId, String objectName, String contentJson) {
        Sink sink = sSink;
        if (sink != null) {
            sink.deliver(fromUserId, conversationType, targetId, objectName, contentJson);
        }
    }

    /** Tells the IM stand-in, when one is running, of a sign-in that issued a new IM token. */
    public static void signedIn(String userId, String imToken) {
        Sink sink = sSink;
        if (sink != null) {
            sink.signedIn(userId, imToken);
        }
    }
}
