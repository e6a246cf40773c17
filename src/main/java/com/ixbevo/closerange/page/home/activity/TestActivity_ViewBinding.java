/*
 * Connects TestActivity's button field to the view with id test_btn_test1. It searches the
 * activity's decor view unless another root view is given, and fails if the view is missing.
 * unbind nulls the field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.ixbevo.closerange.page.home.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.mTestBtnTest1 = Utils.findRequiredViewAsType(source, R.id.test_btn_test1, "field 'mTestBtnTest1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTestBtnTest1 = null;
  }
}
