/*
 * Connects PriceShareActivity's image and text share buttons to their fields and sends both
 * buttons' clicks to one onViewClicked(View). unbind clears the fields and both listeners exactly
 * once.
 */
package com.prineria.pihpsnasional.app.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.widget.SingleMenuLayout;

/**
 * Class PriceShareActivity_ViewBinding berfungsi membinding <code>PriceShareActivity</code>.
 *
 * @see Utils untuk membinding semua field & method
 * @method unbind
 */

public class PriceShareActivity_ViewBinding implements Unbinder {
  private PriceShareActivity target;

  /**
   * Each button view is kept so that unbind can detach the listener set on it.
   */
  private View mBtnImageClickView;

  private View mBtnTextClickView;

  @UiThread
  public PriceShareActivity_ViewBinding(PriceShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceShareActivity_ViewBinding(final PriceShareActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the layout lacks mBtnImage.
    view = Utils.findRequiredView(source, R.id.mBtnImage, "field 'mBtnImage' and method 'onViewClicked'");
    target.mBtnImage = Utils.castView(view, R.id.mBtnImage, "field 'mBtnImage'", SingleMenuLayout.class);
    mBtnImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that the activity can tell the two buttons apart by id.
        target.onViewClicked(clickedView);
      }
    });
    // The same lookup and wiring is repeated for the text button, which uses the same handler.
    view = Utils.findRequiredView(source, R.id.mBtnText, "field 'mBtnText' and method 'onViewClicked'");
    target.mBtnText = Utils.castView(view, R.id.mBtnText, "field 'mBtnText'", SingleMenuLayout.class);
    mBtnTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PriceShareActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnImage = null;
    target.mBtnText = null;

    // Removing the listeners ensures that the views no longer call into the released activity.
    mBtnImageClickView.setOnClickListener(null);
    mBtnImageClickView = null;
    mBtnTextClickView.setOnClickListener(null);
    mBtnTextClickView = null;
  }
}
