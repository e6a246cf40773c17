/*
 * Contract a profile-setup screen implements so its presenter can read the entered name, sex, id
 * and avatar, and hand back uploaded image ids and user details.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.GetUserDetailBean;

import java.util.List;

public interface AddPersonInfoView {

    String getUserName();

    int getUserSex();

    String getUserId_2();

    String getUserAvatarUrl();

    void loadSetUserInfo();

    void loadUserIcon(List<String> imageIds);

    void getUserDetailOk(GetUserDetailBean bean);
}
