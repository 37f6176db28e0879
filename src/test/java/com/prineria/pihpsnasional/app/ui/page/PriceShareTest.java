/*
 * Robolectric tests of the price share screen, opened by a long click on a landing page price row
 * or started with Location and Commodity extras. The text button offers a plain-text message. The
 * image button offers a PNG card that is saved under external storage and shared through a
 * FileProvider. Both go through a share chooser, which shared() unwraps. The native graphics mode
 * gives real pixels, which the card's pixel check reads back with ImageIO.
 */
package com.prineria.pihpsnasional.app.ui.page;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
public class PriceShareTest {

    /** The intent that the screen offered in a share chooser. */
    private static Intent shared(Activity from) {
        Intent started = AppDriver.started(from);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser carries the Intent it offers in EXTRA_INTENT.
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharePrice() throws Exception {
        Activity landing = AppDriver.landing();
        RecyclerView prices = landing.findViewById(R.id.m_recycler_view);
        AppDriver.waitFor(() -> prices.getChildCount() > 0);
        // The shown price loses its " /kg" unit so it can be matched inside the shared sentence.
        String price = ((TextView) prices.getChildAt(1).findViewById(R.id.commodity_price)).getText().toString().replace(" /kg", "");
        prices.getChildAt(1).performLongClick();
        Activity share = AppDriver.next(landing);

        share.findViewById(R.id.mBtnText).performClick();
        Intent text = shared(share);
        assertEquals("text/plain", text.getType());
        assertEquals("Pasar Induk Lambaro - Kabupaten Aceh Besar - Aceh pada 11 Desember 2026 \n\nHarga Beras Kualitas Bawah I per kg = Rp. "
                + price + "\n\nSelengkapnya kunjungi www.hargapangan.id", text.getStringExtra(Intent.EXTRA_TEXT));

        // The image card: a PNG offered through the FileProvider.
        share.findViewById(R.id.mBtnImage).performClick();
        // Picasso holds its Target weakly: the screen must keep it through a collection.
        System.gc();
        Intent image = shared(share);
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png content com.prineria.pihpsnasional.provider", image.getType() + " " + uri.getScheme() + " " + uri.getAuthority());
        assertEquals("harga_pangan", uri.getPathSegments().get(0));
        // The file is read from HargaPangan under external storage, named by the Uri's last
        // segment.
        File png = new File(Environment.getExternalStorageDirectory(), "HargaPangan/" + uri.getLastPathSegment());
        BufferedImage card = ImageIO.read(png);
        // The commodity's picture, fetched from the service, gives the colour that the card must
        // show at (160, 410).
        BufferedImage picture = ImageIO.read(new URL(ConfigUrl.getService() + "images/commodity-1.png"));
        // The card's size, with the commodity's picture drawn at its left.
        assertEquals("1024x765 " + Integer.toHexString(picture.getRGB(0, 0)), card.getWidth() + "x" + card.getHeight() + " "
                + Integer.toHexString(card.getRGB(160, 410)));
    }

    /** The header follows the location's level; an image that cannot be loaded says so. */
    @Test
    public void headersAndFailedImage() throws Exception {
        // Only the server is started; the share screen is opened directly, without the landing
        // page.
        AppDriver.startServer();
        Location location = new Location();
        location.setProvinceName("Aceh");
        location.setRegencyName("Kabupaten Aceh Besar");
        location.setMarketType(1);
        Commodity commodity = new Commodity(1, "Beras Kualitas Bawah I", "kg", "11.150", "50", "up");
        commodity.setDate("2026-12-11");
        // Level 0 names the province alone, and level 1 the regency and then the province, both
        // after the market type.
        String[] headers = {"Pasar Modern - Aceh", "Pasar Modern - Kabupaten Aceh Besar - Aceh"};
        Activity share = null;
        for (int level = 0; level < 2; level++) {
            location.setPriceLevel(level);
            share = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PriceShareActivity.class)
                    .putExtra(Location.class.getSimpleName(), location).putExtra(Commodity.class.getSimpleName(), commodity));
            share.findViewById(R.id.mBtnText).performClick();
            // Only the text's first line is compared, trailing space included.
            assertEquals(headers[level] + " pada 11 Desember 2026 ", shared(share).getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]);
        }

        // Commodity 1's picture path is set to one the service is not expected to serve, so
        // loading the card's picture fails.
        new LocalDb().updateCommodityImage(Collections.singletonList(new CommodityImage("1", "/images/none.png", "Beras")));
        // The share screen from the last round of the loop, at level 1, is reused.
        share.findViewById(R.id.mBtnImage).performClick();
        AppDriver.waitFor(() -> "Kesalahan koneksi.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
