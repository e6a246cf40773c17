/*
 * Contract for the withdrawal screen: WithdrawalPresenter reads the entered amount from it and
 * reports the rate settings and the submit message back to it.
 */
package com.ixbevo.closerange.page.purse.iview;

import com.ixbevo.closerange.bean.SysRateGetBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;

import java.math.BigDecimal;

public interface IWithdrawalView {

    void enterBankSel();

    void showBalance(String balanceString);

    void subOk(String msg);

    UserBankInfoBean getSelBankCard();

    /**
     * The presenter sends this value unchanged as the money field of the withdrawal request.
     */
    BigDecimal getEditMoney();

    BigDecimal rateCompute();

    double getHandlingFee();

    void sysRateGetOk(SysRateGetBean data);
}
