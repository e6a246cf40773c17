/*
 * Read-only record: its own id and addTime plus one ContentBean, which nests the author as
 * UserBean along with text, a picture list, counts and flags. Only collection, likeNum and follow
 * have setters, so those are the only values that can change after the object is built, and the
 * changes stay in this object.
 */
package com.ixbevo.closerange.bean;

import java.util.List;

public class CollectionBean {
    /**
     * Id of this record, a separate field from content.id.
     */
    private String id;
    private String addTime;
    private ContentBean content;

    public String getId() {
        return id;
    }

    public String getAddTime() {
        return addTime;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String userId;
        private UserBean user;
        private String content;
        /**
         * May be null when absent; there is no empty-list default.
         */
        private List<String> pics;
        private String kind;
        private String addTime;
        private String poi;
        /**
         * Boxed, so null when absent, unlike the primitive likeNum, which reads 0.
         */
        private Integer offsetDistance;
        private boolean collection;
        private int likeNum;
        /**
         * Also boxed: unboxing a null, as in getCommentsNum() + 1, throws NullPointerException.
         */
        private Integer commentsNum;
        /**
         * An int, not a boolean, so callers compare it with a number.
         */
        private int isHaveRedEnvelope;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getKind() {
            return kind;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPoi() {
            return poi;
        }

        public Integer getOffsetDistance() {
            return offsetDistance;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public Integer getCommentsNum() {
            return commentsNum;
        }

        public int getIsHaveRedEnvelope() {
            return isHaveRedEnvelope;
        }

        /**
         * Author record separate from NoticeBean.UserBean and MyAttention.UserBean, though the
         * fields overlap; here level and certificationStatus are primitive ints that default to 0.
         */
        public static class UserBean {
            private String id;
            private String avatarUrl;
            private String nickName;
            private String sign;
            private int sex;
            private int level;
            private int certificationStatus;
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

            public int getLevel() {
                return level;
            }

            public int getCertificationStatus() {
                return certificationStatus;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            /**
             * Named getFollowMe, not isFollowMe like its neighbour isFollow.
             */
            public boolean getFollowMe() {
                return followMe;
            }
        }
    }
}
