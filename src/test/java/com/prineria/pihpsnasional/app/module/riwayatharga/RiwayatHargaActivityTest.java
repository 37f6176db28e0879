package com.prineria.pihpsnasional.app.module.riwayatharga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RiwayatHargaActivityTest {

    @Test
    public void isRegisteredAndOpensItsLayout() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiwayatHargaActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        Activity screen = AppDriver.start(intent);

        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Riwayat Harga", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
