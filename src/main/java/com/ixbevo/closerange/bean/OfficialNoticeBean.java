/*
 * Wraps a list of official notices, each holding a title, content and a creation time kept as a
 * string.
 */
package com.ixbevo.closerange.bean;

import java.util.List;

public class OfficialNoticeBean {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null when nothing was filled in.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
