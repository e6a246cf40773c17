/*
 * View contract with one callback, which receives a list of MyAttention records.
 */
package com.ixbevo.closerange.page.home.iview;

import com.ixbevo.closerange.bean.MyAttention;

import java.util.List;

public interface IMyFansView {

    void loadMyAttentionInfo(List<MyAttention> myAttentions);

}
