/*
 * Holder for one group notice: its id, type, status and timestamp strings, plus nested requester,
 * receiver and group records, each made of an id and a name.
 */
package io.rong.imkit.model;

public class GroupNoticeInfoResult {

    public String id;
    public int type;
    public String timestamp;
    public Requester requester;
    public Receiver receiver;
    public Group group;
    public int status;
    public String createdAt;

    public static class Requester {
        public String id;
        public String nickname;

        public Requester(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    public static class Receiver {
        public String id;
        public String nickname;

        public Receiver(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    public static class Group {
        public String id;
        public String name;

        /**
         * The second argument is stored in name.
         */
        public Group(String id, String nickname) {
            this.id = id;
            this.name = nickname;
        }
    }
}
