/*
 * Contract that receives a single level-info bean for display.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.LevelInfoBean;

public interface MyLevelIView {
    void loadMyLevelInfo(LevelInfoBean levelInfoBean);
}
