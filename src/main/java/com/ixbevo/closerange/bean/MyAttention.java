/*
 * Read-only wrapper around one UserBean; only follow has a setter, so follow state is the one
 * value that can change in memory.
 */
package com.ixbevo.closerange.bean;

public class MyAttention {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * A UserBean of its own, separate from the similarly named nested types in other beans.
     */
    public static class UserBean {
        private String id;
        private String avatarUrl;
        private String nickName;
        private String sign;
        private int sex;
        /**
         * level and certificationStatus are boxed and may be null, while sex is a primitive int
         * that reads 0.
         */
        private Integer level;
        private Integer certificationStatus;
        private boolean follow;
        private boolean followMe;

        public String getId() {
            return id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSign() {
            return sign;
        }

        public int getSex() {
            return sex;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getCertificationStatus() {
            return certificationStatus;
        }

        public boolean isFollow() {
            return follow;
        }

        /**
         * Changes only this object; nothing here sends the change anywhere.
         */
        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public boolean isFollowMe() {
            return followMe;
        }
    }
}
