/*
 * Model for the bank-selection screen; it adds nothing beyond what MvpModel provides.
 */
package com.ixbevo.closerange.page.purse.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class SelBankModel extends MvpModel {
    public SelBankModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
