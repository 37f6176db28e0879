/*
 * Connects OtherMenuActivity's four menu fields to views in the window and wires each one's click
 * to the activity's onViewClicked. It keeps a reference to each view so that unbind can later
 * detach the listeners. The two constructors differ only in the root view they search, and unbind
 * reverses the binding.
 */
package com.prineria.pihpsnasional.app.module.othermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.widget.SingleMenuLayout;

public class OtherMenuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private OtherMenuActivity target;

  private View aboutView;

  private View ratingView;

  private View newView;

  private View faqView;

  @UiThread
  public OtherMenuActivity_ViewBinding(OtherMenuActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMenuActivity_ViewBinding(final OtherMenuActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the id is missing from the layout,
    // and castView does the same when the view is not a SingleMenuLayout.
    view = Utils.findRequiredView(source, R.id.m_menu_about, "field 'mMenuAbout' and method 'onViewClicked'");
    target.mMenuAbout = Utils.castView(view, R.id.m_menu_about, "field 'mMenuAbout'", SingleMenuLayout.class);
    aboutView = view;
    // The debouncing listener ignores a repeat click that arrives right after one was handled, so
    // a double tap starts a single screen. All four listeners pass the clicked view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menu_rating, "field 'mMenuRating' and method 'onViewClicked'");
    target.mMenuRating = Utils.castView(view, R.id.m_menu_rating, "field 'mMenuRating'", SingleMenuLayout.class);
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menu_new, "field 'mMenuNew' and method 'onViewClicked'");
    target.mMenuNew = Utils.castView(view, R.id.m_menu_new, "field 'mMenuNew'", SingleMenuLayout.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_menu_faq, "field 'mMenuFaq' and method 'onViewClicked'");
    target.mMenuFaq = Utils.castView(view, R.id.m_menu_faq, "field 'mMenuFaq'", SingleMenuLayout.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMenuActivity target = this.target;
    // Throws if called again after the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuAbout = null;
    target.mMenuRating = null;
    target.mMenuNew = null;
    target.mMenuFaq = null;

    aboutView.setOnClickListener(null);
    aboutView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
    newView.setOnClickListener(null);
    newView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
