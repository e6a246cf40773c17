package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.BlacklistListBean;
import com.ixbevo.closerange.bean.ListBean;

/**
 * Contract for the blacklist screen, which pages its data and removes entries by user id.
 */
public interface IPrisonView {

    int getPageNum();

    void getDataOk(ListBean<BlacklistListBean> bean);

    void blacklistDelOk(String userId, int pos);

}
