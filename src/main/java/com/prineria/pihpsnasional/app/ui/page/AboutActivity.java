package com.prineria.pihpsnasional.app.ui.page;

import android.os.Bundle;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;

/**
 * A plain screen about the app, opened from the other menu.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar("Tentang Aplikasi");
    }
}
