/*
 * Contract that receives the list of level entries for display.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.LevelPowerbean;

import java.util.List;

public interface LevelDescriptionView {

    void loadLevelInfo(List<LevelPowerbean> jsonData);
}
