/*
 * Shows the price history layout. No presenter or view interface is attached here, so the screen
 * only inflates its layout.
 */
package com.prineria.pihpsnasional.app.module.riwayatharga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prineria.pihpsnasional.R;

/**
 * Class kelas aktivitas <code>RiwayatHargaActivity</code>
 * untuk menampilkan layout riwayat harga
 */

public class RiwayatHargaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riwayat_harga);
    }
}
