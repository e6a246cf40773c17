/*
 * View for releasing a red envelope post. It supplies the location, envelope type, content, amount
 * and count strings, the release money, the envelope count, the tag and the photos. It receives
 * local photo paths, the created order, the order query result and hint data. saveNowData hands
 * back a PlaceNoticeBean.
 */
package com.ixbevo.closerange.page.place.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;

import java.util.List;

public interface IRedEnevlopeReleaseView {

    //获取当前的位置信息
    AMapLocation getMapLocation();

    int getRedEnevlopeType();
    //获取发红包的内容
    String getContent();

    String getMoney();

    String getNum();

    Float getReleaseMoney();
    //发工资/王红包的数量
    int getRedNum();

    //获取发布信息的标签
    String getSortType();

    //添加图片
    void addImageView();

    //加载图片的本地地址
    void loadPhotoSuccessInfo(List<String> photos);

    //加载发布成功的返回体
    void loadReleaseSuccessInfo(PayBean payBean);
    //获取图片的集合
    List<String> getPhotos();

    //加载下单状态
    void placeOver(PayQueryBean payQueryBean, String msg);

    //加载标签的集合
    void loadToastInfo(PostToastInfoBean postToastInfoBean);

    PlaceNoticeBean saveNowData();
}
