/*
 * Declares callbacks for a follow screen: MyAttention lists for both directions of following, plus
 * completion signals for follow and unfollow.
 */
package com.ixbevo.closerange.page.message.iview;

import com.ixbevo.closerange.bean.MyAttention;

import java.util.List;

public interface IMyAttentionView {
    void loadMyAttentionInfo(List<MyAttention> list);

    void loadAttentionUserSuccessInfo();

    void loadCancelAttentionUserInfo();

    void loadAttentionMeInfo(List<MyAttention> list);

}
