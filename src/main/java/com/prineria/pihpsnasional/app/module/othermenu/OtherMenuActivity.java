/*
 * Shows a menu screen of four SingleMenuLayout entries and reacts to taps on them: the about entry
 * opens AboutActivity, the rating entry opens the app's store listing, and the FAQ entry opens a
 * web page with an ACTION_VIEW intent. Views are bound by ButterKnife, whose binding sends every
 * tap to onViewClicked, and a presenter is attached with this activity as its view.
 */
package com.prineria.pihpsnasional.app.module.othermenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.ui.page.AboutActivity;
import com.prineria.pihpsnasional.app.ui.widget.SingleMenuLayout;

public class OtherMenuActivity extends BaseActivity implements OtherMenuView{
    @BindView(R.id.m_menu_about)
    SingleMenuLayout mMenuAbout;
    @BindView(R.id.m_menu_rating)
    SingleMenuLayout mMenuRating;
    @BindView(R.id.m_menu_new)
    SingleMenuLayout mMenuNew;
    @BindView(R.id.m_menu_faq)
    SingleMenuLayout mMenuFaq;
    private OtherMenuPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_menu);
        // Must follow setContentView, since binding looks the menu views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolbar("Lain-lain");
        mPresenter = new OtherMenuPresenter();
        mPresenter.setView(this);
    }

    /**
     * One handler serves all four entries and picks the action by the clicked view's id.
     */
    @OnClick({R.id.m_menu_about, R.id.m_menu_faq, R.id.m_menu_new, R.id.m_menu_rating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_menu_about:
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.m_menu_rating:
                try {
                    // The market: URI needs an installed app that handles it; when none exists,
                    // the catch below falls back to the https page of the same listing, normally
                    // opened in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.prineria.pihpsnasional")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prineria.pihpsnasional")));
                }
                break;
            case R.id.m_menu_new:

                break;
            case R.id.m_menu_faq:
                Intent intentFaq = new Intent(Intent.ACTION_VIEW, Uri.parse("http://commodity-prices.example/informasi/faq"));
                startActivity(intentFaq);
                break;
        }
    }
}
