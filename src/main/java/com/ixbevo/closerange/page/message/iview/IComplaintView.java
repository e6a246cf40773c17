/*
 * Supplies a complaint's target user id, chosen category codes and text, and takes the result
 * message once the complaint is added.
 */
package com.ixbevo.closerange.page.message.iview;

import java.util.List;

public interface IComplaintView {

  String  getUserID();
    List<Integer> getType();
    String getComplaint();
    void complaintAddOK(String Str);
}
