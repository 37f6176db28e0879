/*
 * Shows a menu of four rows and routes taps on them. One row opens the about screen inside the
 * app, one opens an FAQ web page in whatever app handles a view intent, and one opens the app's
 * store listing. onCreate must set the layout before ButterKnife.bind, because bind looks the rows
 * up in that layout. The presenter is created and attached to this view but not otherwise used
 * here.
 */
package com.normevan.hargapangan.app.module.othermenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.ui.page.AboutActivity;
import com.normevan.hargapangan.app.ui.widget.SingleMenuLayout;

public class OtherMenuActivity extends BaseActivity implements OtherMenuView {
    private OtherMenuPresenter mPresenter;

    @BindView(R.id.m_menu_about)
    SingleMenuLayout mMenuAbout;
    @BindView(R.id.m_menu_rating)
    SingleMenuLayout mMenuRating;
    @BindView(R.id.m_menu_new)
    SingleMenuLayout mMenuNew;
    @BindView(R.id.m_menu_faq)
    SingleMenuLayout mMenuFaq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_menu);
        ButterKnife.bind(this);

        initToolbar("Lain-lain");

        mPresenter = new OtherMenuPresenter();
        mPresenter.setView(this);
    }

    @OnClick({R.id.m_menu_about, R.id.m_menu_faq, R.id.m_menu_rating, R.id.m_menu_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_menu_about:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.m_menu_faq:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://hargapangan.id/informasi/faq")));
                break;
            case R.id.m_menu_rating:
                // The market: URI targets an installed store app. If no app can handle it,
                // startActivity throws ActivityNotFoundException and the same listing is opened as
                // a web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.normevan.hargapangan")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.normevan.hargapangan")));
                }
                break;
        }
    }
}
