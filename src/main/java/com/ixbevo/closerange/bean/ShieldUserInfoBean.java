/*
 * Pairs a userId with a BeUserBean that holds another user's nickname and avatar url, with getters
 * only.
 */
package com.ixbevo.closerange.bean;

public class ShieldUserInfoBean {
    private String userId;
    private BeUserBean beUser;

    public String getUserId() {
        return userId;
    }

    public BeUserBean getBeUser() {
        return beUser;
    }

    public static class BeUserBean {
        private String nickName;
        private String avatarUrl;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
