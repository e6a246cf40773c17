/*
 * Read-only entry with an id, a nickname and an avatar URL, all strings; nothing here sets them.
 */
package com.ixbevo.closerange.bean;

public class BlacklistListBean {
    private String id;
    private String nickname;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
