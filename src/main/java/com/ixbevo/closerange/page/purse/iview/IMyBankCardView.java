/*
 * Contract for the card list screen: it supplies the page number to fetch, receives each page, and
 * is told when a card delete finishes.
 */
package com.ixbevo.closerange.page.purse.iview;

import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;

public interface IMyBankCardView {


    int getPageNum();

    void enterAddBankCard();


    /**
     * Also called with an empty ListBean when the request fails, so it must handle a page with no
     * cards.
     */
    void getDataOk(ListBean<UserBankInfoBean> bean);

    void bankcardDel(String msg, int request);
}
