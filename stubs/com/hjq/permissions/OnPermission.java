// Stand-in for XXPermissions (com.hjq.permissions), written for this app from its call sites: the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all were granted; isAll when every requested permission is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick when at least one of them was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
