/*
 * Lets the user share a commodity price either as an image card or as plain text. It reads the
 * commodity and location from the launching intent and builds two caption lines from the
 * location's price level. It then either loads the commodity icon with Picasso and hands it to
 * CreateImageCard, or sends text through the system share chooser. The loading dialog appears
 * while the icon loads and is dismissed here only when loading fails.
 */
package com.normevan.hargapangan.app.ui.page;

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

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.ui.widget.NormevanLoadingDialog;
import com.normevan.hargapangan.app.ui.widget.SingleMenuLayout;
import com.normevan.hargapangan.app.util.CreateImageCard;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.domain.repository.db.LocalDb;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PriceShareActivity extends BaseActivity {

    @BindView(R.id.mBtnImage)
    SingleMenuLayout mBtnImage;
    @BindView(R.id.mBtnText)
    SingleMenuLayout mBtnText;

    /**
     * Both caption lines start empty and are rebuilt on every click, so a price level that matches
     * no case keeps the values from the previous click.
     */
    String firstLine = "";
    String secondLinde = "";

    private Commodity commodity;
    private Location location;
    private Dialog mProgressDialog;
    private LocalDb localDb;
    // Picasso keeps its Target only weakly, so the screen holds it while the picture loads.
    private Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_share);
        ButterKnife.bind(this);

        // The extra keys are the classes' simple names, so the screen that starts this one must
        // use the same keys.
        commodity = getIntent().getParcelableExtra(Commodity.class.getSimpleName());
        location = getIntent().getParcelableExtra(Location.class.getSimpleName());

        mProgressDialog = NormevanLoadingDialog.dialogInfo(this);
        localDb = new LocalDb();
    }

    @OnClick({R.id.mBtnImage, R.id.mBtnText})
    public void onViewClicked(View view) {

        // Example: at regency level, with regency Bandung and province Jawa Barat, the first line
        // is the market type name and the second is "Bandung - Jawa Barat". At market level the
        // first line is the market name instead.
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
            case R.id.mBtnImage:
                // The icon path comes from the local database by commodity id and is appended to
                // the service base URL.
                CommodityImage commodityImage = localDb.getImageById(commodity.getId());
                Picasso.with(this).load(ConfigUrl.getService() + commodityImage.getIcon()).into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // The dialog is passed on without being dismissed here, so dismissing it
                        // after a successful load is left to CreateImageCard.
                        new CreateImageCard(PriceShareActivity.this,mProgressDialog,bitmap,commodity,firstLine,secondLinde, DateUtils.getReadableTimeFromSql(commodity.getDate(),DateUtils.ALL)).execute();
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        mProgressDialog.dismiss();
                        Toast.makeText(PriceShareActivity.this,"Kesalahan koneksi.",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {
                        // Picasso calls this before fetching only when the bitmap is not in its
                        // memory cache, so a cached icon skips the dialog and goes straight to
                        // onBitmapLoaded.
                        mProgressDialog.show();
                    }
                });
                break;
            case R.id.mBtnText:
                // Example: with name Beras, denomination kg and price 12000, the second part reads
                // "Harga Beras per kg = Rp. 12000". Both parts end with a blank line before the
                // closing text.
                String text = firstLine + " - " + secondLinde + " pada " + DateUtils.getReadableTimeFromSql(commodity.getDate(),DateUtils.ALL)+" \n\n";
                String text2 = "Harga "+ commodity.getName() +" per "+ commodity.getDenom()+" = Rp. "+ commodity.getPrice()+"\n\n";
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Harga Pangan");
                i.putExtra(android.content.Intent.EXTRA_TEXT, text+text2+"Selengkapnya kunjungi www.hargapangan.id");
                // createChooser always shows the app picker instead of a remembered default app.
                startActivity(Intent.createChooser(i, "Bagikan ..."));
                break;
        }
    }

}
