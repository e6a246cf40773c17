/*
 * Copies a notice detail into the list notice bean field by field, converting types where the two
 * beans differ.
 */
package com.ixbevo.closerange.utils;

import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;

public class BeanUtils {

    public static NoticeBean changeNoticeDetialBeanToNoticeBean(NoticeDetailBean detailBean) {
        NoticeBean noticeBean = new NoticeBean();
        noticeBean.setUser(detailBean.getUser());
        noticeBean.setPics(detailBean.getPics());
        noticeBean.setCollection(detailBean.isCollection());
        noticeBean.setAddress(detailBean.getAddress());
        // The cast drops any fractional part, so a distance of 12.9 becomes 12.
        noticeBean.setOffsetDistance((int) detailBean.getOffsetDistance());
        // Lat and lon arrive as strings; parseDouble throws on null or non-numeric text, so one
        // bad coordinate fails the whole conversion.
        noticeBean.setLat(Double.parseDouble(detailBean.getLat()));
        noticeBean.setLon(Double.parseDouble(detailBean.getLon()));
        noticeBean.setContent(detailBean.getContent());
        noticeBean.setCity(detailBean.getCity());
        noticeBean.setCommentsNum(detailBean.getCommentsNum());
        noticeBean.setAddTime(detailBean.getAddTime());
        noticeBean.setKind(detailBean.getKind());
        return noticeBean;
    }
}
