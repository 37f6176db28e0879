/*
 * Connects AppUpdateActivity's update button to its mBtnUpdate field and routes its clicks to
 * onViewClicked. unbind clears the field and removes the listener exactly once.
 */
package com.prineria.pihpsnasional.app.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  /**
   * The view is held so that unbind can detach the listener it set.
   */
  private View mBtnUpdateClickView;

  @UiThread
  public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails with a message naming mBtnUpdate if the layout has no m_btn_update.
    view = Utils.findRequiredView(source, R.id.m_btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.m_btn_update, "field 'mBtnUpdate'", Button.class);
    mBtnUpdateClickView = view;
    // Debounced so that rapid repeated taps do not trigger onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AppUpdateActivity target = this.target;
    // This guard makes a second unbind call an error, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUpdate = null;

    mBtnUpdateClickView.setOnClickListener(null);
    mBtnUpdateClickView = null;
  }
}
