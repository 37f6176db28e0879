/*
 * Lets the user share one commodity's price, either as plain text through the system share sheet
 * or as an image card. The commodity and location arrive as intent extras in onCreate. Each button
 * click first builds two place labels from the location's price level. The text path then sends a
 * composed message at once, while the image path loads the commodity icon over the network with
 * Picasso and passes the bitmap, labels and date to CreateImageCard. A single progress dialog is
 * shared by these callbacks.
 */
package com.prineria.pihpsnasional.app.ui.page;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.ui.widget.NormevanLoadingDialog;
import com.prineria.pihpsnasional.app.ui.widget.SingleMenuLayout;
import com.prineria.pihpsnasional.app.util.CreateImageCard;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Class kelas aktivitas <code>PriceShareActivity</code>
 * untuk membagikan harga komoditas sebagai gambar atau teks
 *
 * @see BaseActivity Berupa class BaseActivity.
 * @see SingleMenuLayout Berupa class untuk membuat single layout
 * @see CommodityImage Berupa class image komoditas
 *
 * @method onCreate Sebagai siklus hidup pembuatan dari activity.
 * @method onViewClicked Menangani klik tombol bagikan gambar dan teks
 */

public class PriceShareActivity extends BaseActivity {

    @BindView(R.id.mBtnImage)
    SingleMenuLayout mBtnImage;

    @BindView(R.id.mBtnText)
    SingleMenuLayout mBtnText;

    private LocalDb localDb;
    /**
     * Read from the intent extra keyed by Commodity's simple class name, the same key the
     * comparison presenter uses when it starts its next screen.
     */
    private Commodity commodity;
    /**
     * Read from the intent extra keyed by Location's simple class name. onViewClicked dereferences
     * it without a check, so the extra must be present.
     */
    private Location location;
    /**
     * Shown when the image load starts and dismissed here on failure. On success it is passed on
     * to CreateImageCard.
     */
    private Dialog mProgressDialog;
    // Picasso keeps its Target only weakly, so the screen holds it while the picture loads.
    private Target imageTarget;
    /**
     * Kept as fields rather than locals because the Picasso callback reads them after
     * onViewClicked returns. A price level outside the three handled cases keeps their previous
     * values, which start empty.
     */
    String firstLine = "";
    String secondLinde = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_share);

        ButterKnife.bind(this);

        // Both values are taken once at creation and reused on every click.
        commodity = getIntent().getParcelableExtra(Commodity.class.getSimpleName());
        location = getIntent().getParcelableExtra(Location.class.getSimpleName());

        mProgressDialog = NormevanLoadingDialog.dialogInfo(this);

        localDb = new LocalDb();
    }

    @OnClick({R.id.mBtnImage, R.id.mBtnText})
    public void onViewClicked(View view) {
        // 0: provinsi, 1: kabupaten / kota, 2: pasar
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                firstLine = NormevanDataManager.getMarketType(location.getMarketType());
                secondLinde = location.getProvinceName();
                break;
            case Constant.PriceLevel.Regency:
                firstLine = NormevanDataManager.getMarketType(location.getMarketType());
                secondLinde = location.getRegencyName() + " - " + location.getProvinceName();
                break;
            case Constant.PriceLevel.Market:
                firstLine = location.getMarketName();
                secondLinde = location.getRegencyName() + " - " + location.getProvinceName();
                break;
        }

        switch (view.getId()) {
            case R.id.mBtnText:
                String headerText, priceText;
                // The header reads as first line, " - ", second line, " pada " and the readable
                // date, followed by a blank line. For example: "<market type> - R - P pada <date>
                // \n\n".
                headerText = firstLine + " - " + secondLinde + " pada " + DateUtils.getReadableTimeFromSql(commodity.getDate(), DateUtils.ALL) + " \n\n";
                priceText = "Harga " + commodity.getName() + " per " + commodity.getDenom() + " = Rp. " + commodity.getPrice() + "\n\n";

                // ACTION_SEND with a chooser lets the user pick any app that accepts text/plain
                // content.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Harga Pangan");
                // The final message is the header, then the price line, then a closing line with
                // the site address.
                intent.putExtra(Intent.EXTRA_TEXT, headerText + priceText + "Selengkapnya kunjungi www.hargapangan.id");
                startActivity(Intent.createChooser(intent, "Bagikan ..."));
                break;
            case R.id.mBtnImage:
                // The icon path stored locally for this commodity id is appended to the service
                // base URL to form the download address.
                CommodityImage commodityImage = localDb.getImageById(commodity.getId());

                // The load runs asynchronously. Picasso delivers the Target callbacks on the main
                // thread, so the dialog and toast calls below are made there.
                Picasso.with(this)
                        .load(ConfigUrl.getService() + commodityImage.getIcon())
                        .into(imageTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // This runs only after a successful download. It builds the image
                                // card from the fetched bitmap together with the labels computed
                                // on the click.
                                new CreateImageCard(PriceShareActivity.this,
                                        mProgressDialog,
                                        bitmap,
                                        commodity,
                                        firstLine,
                                        secondLinde,
                                        DateUtils.getReadableTimeFromSql(commodity.getDate(), DateUtils.ALL)).execute();
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // This closes the dialog opened in onPrepareLoad before reporting
                                // the connection error.
                                mProgressDialog.dismiss();
                                Toast.makeText(PriceShareActivity.this, "Kesalahan koneksi.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                // Called before the download begins, so the dialog is visible for
                                // the whole load.
                                mProgressDialog.show();
                            }
                        });
                break;
        }
    }

}
