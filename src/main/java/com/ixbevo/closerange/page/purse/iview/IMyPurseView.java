/*
 * Contract for the wallet screen: it supplies the page number and transaction filter that
 * MyPursePresenter sends for the funds log, and it receives log pages, user details and the
 * balance to show for withdrawal.
 */
package com.ixbevo.closerange.page.purse.iview;

import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;

public interface IMyPurseView {

    void enterMyBankCard();

    void enterWithdraw();

    void clickWithdraw();

    void showWithdraw(Double accountBalance);

    /**
     * Also receives an empty ListBean when the log request fails.
     */
    void financialLogListOver(ListBean<FinancialLogListBean> bean);

    int getTransactionType();

    int getPageNum();

    void getUserDetailOk(GetUserDetailBean data);
}
