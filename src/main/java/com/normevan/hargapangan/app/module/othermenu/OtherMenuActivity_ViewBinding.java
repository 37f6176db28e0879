/*
 * Wires OtherMenuActivity's four menu rows to its fields and its click handler, and undoes that on
 * unbind. The constructor finds each view by id in the source hierarchy, casts it into the
 * matching activity field and also keeps it in a private field. It then gives each row a
 * debouncing listener that passes the clicked view to onViewClicked, so the switch there can tell
 * the rows apart. unbind may run at most once: it clears the target first, then nulls the
 * activity's fields and removes each listener.
 */
package com.normevan.hargapangan.app.module.othermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.SingleMenuLayout;

public class OtherMenuActivity_ViewBinding implements Unbinder {
    private OtherMenuActivity target;

    private View aboutView;
    private View ratingView;
    private View newView;
    private View faqView;

    @UiThread
    public OtherMenuActivity_ViewBinding(OtherMenuActivity target) {
        // With no source given, the whole window's decor view is searched, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherMenuActivity_ViewBinding(final OtherMenuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source; the quoted text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.m_menu_about, "field 'mMenuAbout' and method 'onViewClicked'");
        target.mMenuAbout = Utils.castView(view, R.id.m_menu_about, "field 'mMenuAbout'", SingleMenuLayout.class);
        // Kept here so unbind can still remove the listener after the activity's own field has
        // been nulled.
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_menu_rating, "field 'mMenuRating' and method 'onViewClicked'");
        target.mMenuRating = Utils.castView(view, R.id.m_menu_rating, "field 'mMenuRating'", SingleMenuLayout.class);
        ratingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_menu_new, "field 'mMenuNew' and method 'onViewClicked'");
        target.mMenuNew = Utils.castView(view, R.id.m_menu_new, "field 'mMenuNew'", SingleMenuLayout.class);
        newView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_menu_faq, "field 'mMenuFaq' and method 'onViewClicked'");
        target.mMenuFaq = Utils.castView(view, R.id.m_menu_faq, "field 'mMenuFaq'", SingleMenuLayout.class);
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherMenuActivity t = this.target;

        // A second call finds target already null and throws instead of clearing twice.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.mMenuAbout = null;
        t.mMenuRating = null;
        t.mMenuNew = null;
        t.mMenuFaq = null;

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
