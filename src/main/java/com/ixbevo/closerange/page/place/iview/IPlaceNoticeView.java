/*
 * View for publishing a notice. It supplies the location, distance type, reading level, text,
 * photos, the secret, nickname and incognito flags, and a chosen POI. It receives upload results,
 * hint data and the publish outcome, and it opens the reward ad or hidden reward steps.
 */
package com.ixbevo.closerange.page.place.iview;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.ixbevo.closerange.bean.PostToastInfoBean;

import java.util.List;

public interface IPlaceNoticeView {

    AMapLocation getMapLocation();

    int getDistanceType();
    //获取阅读的等级
    String getArticleSort();
    //获取公告内容
    String getPlace();
    //获取图片的集合
    List<String> getPhotos();
    //获取是否是密圈的状态
    boolean getSecretBase();
    //获取是否显示昵称的状态
    boolean getShowNameState();

    //获取是否是隐身的状态
    boolean getIncognito();

    //加载发布完成
    void placeOver(String msg,int type);
    //进入悬赏广告
    void enterAdRange();
    //进入隐藏翻赏
    void enterHideAward();
    //点击了添加图片的按钮
    void clickAddPhoto();
    //获取一下的图片地址集合
    void getUploadImageInfo(List<String> strings);

    void loadToastInfo(PostToastInfoBean postToastInfoBean);

    //攫取友邻选择的地址信息
    PoiItem getChoicePoiInfo();

    void showNowLocationPOI();
}
