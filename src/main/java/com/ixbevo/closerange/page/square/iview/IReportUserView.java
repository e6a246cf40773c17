/*
 * Supplies report text, target user id and category ids, then receives success.
 */
package com.ixbevo.closerange.page.square.iview;

import java.util.List;

public interface IReportUserView {

    String getReportContent();

    String getUserId_2();

    List<Integer> getReprotCategoriesList();

    void loadReportSuccessInfo();

}
