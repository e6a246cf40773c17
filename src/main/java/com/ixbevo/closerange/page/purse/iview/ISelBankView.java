/*
 * Empty contract that the bank-selection screen implements for SelBankPresenter.
 */
package com.ixbevo.closerange.page.purse.iview;

public interface ISelBankView {
}
