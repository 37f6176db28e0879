/*
 * Screen that only sets its layout as the content view and has no bound views or other behaviour.
 */
package com.normevan.hargapangan.app.module.riwayatharga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.normevan.hargapangan.R;

public class RiwayatHargaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riwayat_harga);
    }
}
