/*
 * Butter Knife binding for AdRangeActivity. It assigns the four bound views and attaches a
 * debouncing click listener to the next button that forwards to the activity's onClick. The button
 * is also kept in its own field so that unbind can detach that listener after nulling the view
 * fields.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;

public class AdRangeActivity_ViewBinding implements Unbinder {

  private AdRangeActivity target;

  /**
   * Holds the next button so that unbind can remove the listener set on it.
   */
  private View view7f0802d2;

  @UiThread
  public AdRangeActivity_ViewBinding(AdRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdRangeActivity_ViewBinding(final AdRangeActivity target, View source) {
    this.target = target;

    View view;
    target.mPlaceAdRangeTitleBar = Utils
        .findRequiredViewAsType(source, R.id.place_adRange_titleBar, "field 'mPlaceAdRangeTitleBar'",
            TitleBar.class);
    target.mPlaceAdRangeTvRange = Utils
        .findRequiredViewAsType(source, R.id.place_adRange_tv_range, "field 'mPlaceAdRangeTvRange'",
            XTextView.class);
    // Found as a plain view first because it serves both as a bound field and as the host of the
    // onClick listener.
    view = Utils.findRequiredView(source, R.id.place_adRange_btn_next, "field 'mPlaceAdRangeBtnNext' and method 'onClick'");
    target.mPlaceAdRangeBtnNext = Utils.castView(view, R.id.place_adRange_btn_next, "field 'mPlaceAdRangeBtnNext'", XButton.class);
    view7f0802d2 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before it forwards
    // them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPlaceAdRangeSeekBar = Utils
        .findRequiredViewAsType(source, R.id.place_adRange_seekBar, "field 'mPlaceAdRangeSeekBar'",
            SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdRangeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPlaceAdRangeTitleBar = null;
    target.mPlaceAdRangeTvRange = null;
    target.mPlaceAdRangeBtnNext = null;
    target.mPlaceAdRangeSeekBar = null;

    // Clearing the listener drops the anonymous listener's reference to the old activity.
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
  }
}
