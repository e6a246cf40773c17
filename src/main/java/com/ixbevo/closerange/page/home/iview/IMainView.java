/*
 * Main-screen view contract: it supplies a version string and receives a download URL, merchant
 * review results or failure text, and filter data.
 */
package com.ixbevo.closerange.page.home.iview;

import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;

public interface IMainView {

    String getVersion();

    void loadVersionInfo(String downUrl);

    void loadMechantReView(MerChantReViewBean merChantReViewBean);

    void loadMechantReViewFailed(String msg);


    void loadFilterInfo(AdFilterBean bean);
}
