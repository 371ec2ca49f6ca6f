/* Stand-in for the RongCloud IM SDK (not served): user profile data. */
package io.rong.imlib.model;

public class UserData {
    public static class PersonalInfo {
        private String name;
        private String portraitUri;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public void setPortraitUri(String portraitUri) {
            this.portraitUri = portraitUri;
        }
    }
}
