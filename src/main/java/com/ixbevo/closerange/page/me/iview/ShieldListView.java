package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.ShieldUserInfoBean;

import java.util.List;

/**
 * Contract for the shield list screen, which pages its data and removes the entry of each tap.
 */
public interface ShieldListView {

    int getPageNum();

    void loadShieldList(List<ShieldUserInfoBean> list);

    void loadDelShieldUserInfo(int request);
}
