/*
 * Binds MessageTestFragment's annotated view fields from an inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind sets the same eight fields to null and drops its reference to the fragment, so a second
 * call throws.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;

public class MessageTestFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it as its already-cleared
     * flag.
     */
    private MessageTestFragment target;

    @UiThread
    public MessageTestFragment_ViewBinding(MessageTestFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails, quoting the field name, when an id is
        // missing from the layout or has a different view type, so the layout and the fields must
        // stay in step.
        target.mHomeMessageTitleBar = Utils.findRequiredViewAsType(source, R.id.home_message_titleBar, "field 'mHomeMessageTitleBar'", TitleBar.class);
        target.mHomeMessageRvNetizen = Utils.findRequiredViewAsType(source, R.id.home_message_rv_netizen, "field 'mHomeMessageRvNetizen'", XRecyclerView.class);
        target.mHomeMessageReViewNetizen = Utils.findRequiredViewAsType(source, R.id.home_message_reView_netizen, "field 'mHomeMessageReViewNetizen'", XSmartRefreshLayout.class);
        target.mMessageOfficialNotice = Utils.findRequiredViewAsType(source, R.id.message_official_notice, "field 'mMessageOfficialNotice'", XTextView.class);
        target.mMessageHstoricalFootprint = Utils.findRequiredViewAsType(source, R.id.message_hstorical_footprint, "field 'mMessageHstoricalFootprint'", XTextView.class);
        target.mMessageCollectionXtv = Utils.findRequiredViewAsType(source, R.id.message_collection_xtv, "field 'mMessageCollectionXtv'", XTextView.class);
        target.mMessageOfficialNoticeRl = Utils.findRequiredViewAsType(source, R.id.message_official_notice_rl, "field 'mMessageOfficialNoticeRl'", RelativeLayout.class);
        target.mMessageCollectionRl = Utils.findRequiredViewAsType(source, R.id.message_collection_rl, "field 'mMessageCollectionRl'", RelativeLayout.class);
    }

    /**
     * Subclasses that override unbind must call this so the fragment's fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessageTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeMessageTitleBar = null;
        target.mHomeMessageRvNetizen = null;
        target.mHomeMessageReViewNetizen = null;
        target.mMessageOfficialNotice = null;
        target.mMessageHstoricalFootprint = null;
        target.mMessageCollectionXtv = null;
        target.mMessageOfficialNoticeRl = null;
        target.mMessageCollectionRl = null;
    }
}
