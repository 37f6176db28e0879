/*
 * Builds a shareable price card image for one commodity in the background, then opens the system
 * share sheet for it. `onPreExecute` shows the supplied dialog. `doInBackground` draws the date,
 * market, location, name, price, a trend icon and the commodity picture onto a card background,
 * writes it as a PNG under external storage and stores its Uri. `onPostExecute` dismisses the
 * dialog and shares the image only if that Uri was set. The `uri` field is the only hand-off from
 * the background step to the UI step.
 */
package com.normevan.hargapangan.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.shared.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CreateImageCard extends AsyncTask<String, String, String> {
    private Context context;
    private Dialog dialog;
    private Commodity model;
    private Bitmap commodityImage;
    private String market, location, date;
    private Uri uri;

    public CreateImageCard(Context context, Dialog dialog, Bitmap commodityImage, Commodity model, String market, String location, String date) {
        this.context = context;
        this.model = model;
        this.location = location;
        this.dialog = dialog;
        this.commodityImage = commodityImage;
        this.market = market;
        // The label is joined here once, so the text drawn at the top of the card is the prefixed
        // string and not the raw date argument.
        this.date = "Tanggal : " + date;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before `doInBackground`. The dialog stays up until
        // `onPostExecute`, which dismisses it whether or not the image was written.
        dialog.show();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The background is copied as a mutable ARGB_8888 bitmap and then scaled to a fixed
            // 1024x765. All drawing coordinates below are absolute pixels in that size, with y as
            // the text baseline.
            Bitmap mutableBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_card_share)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Bitmap renderedImage = Bitmap.createScaledBitmap(mutableBitmap, 1024, 765, true);
            Canvas canvas = new Canvas(renderedImage);
            canvas.drawBitmap(renderedImage, 0, 0, null);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(26f);
            canvas.drawText(date, 140, 100, paint);

            paint.setTextSize(30f);
            canvas.drawText(market, 300, 520, paint); //nama pasar
            canvas.drawText(location, 300, 560, paint); //lokasi

            // The one Paint is reused, so the order of size changes matters. The bold typeface is
            // set only after the smaller texts are drawn, so only the price is bold.
            paint.setTextSize(45f);
            canvas.drawText(model.getName(), 300, 280, paint); //bahan pokok

            paint.setTextSize(100f);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            // Price and unit are joined with " /". For example, price "12000" and denom "kg" give
            // "12000 /kg".
            canvas.drawText(model.getPrice() + " /" + model.getDenom(),
                    420, 412, paint); //harga

            Paint paintCanvas = new Paint(Paint.FILTER_BITMAP_FLAG);
            Bitmap trending = null;
            // Any trend value other than the three listed falls to the default icon. A null trend
            // makes the String switch throw a NullPointerException, which is not an IOException
            // and so is not caught below.
            switch (model.getTrend()) {
                case "up":
                    trending = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_harga_naik));
                    break;
                case "down":
                    trending = drawableToBitmap(context.getResources().getDrawable((R.drawable.ic_harga_turun)));
                    break;
                case "still":
                    trending = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_harga_tetap));
                    break;
                default:
                    trending = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_trending_none));
            }
            canvas.drawBitmap(trending, 290, 330, paintCanvas);//trend

            // The commodity picture is forced to a 265x265 square whatever its aspect ratio, then
            // placed left of the name and price.
            Bitmap pict = commodityImage.copy(Bitmap.Config.ARGB_8888, true);
            pict = Bitmap.createScaledBitmap(pict, 265, 265, true);
            canvas.drawBitmap(pict, 32, 280, paintCanvas); //gambar


            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String myDir = root + "/HargaPangan";
            File dir = new File(myDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name comes from `DateUtils.getTimeStamp()` with a .png suffix, inside a
            // folder that `mkdirs` creates if it is absent.
            File fileCache = new File(dir, DateUtils.getTimeStamp() + ".png");
            FileOutputStream out = new FileOutputStream(fileCache);
            try {
                // The finally block closes the stream even if compress or flush fails. PNG is
                // lossless, so the quality value 85 has no effect.
                renderedImage.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
            } finally {
                out.close();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.normevan.hargapangan.provider", fileCache);
            } else {
                uri = Uri.fromFile(fileCache);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        dialog.dismiss();
        if (uri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(shareIntent, "Bagikan ..."));
        }
    }

    /**
     * A BitmapDrawable gives back its own backing bitmap, not a copy. Any other drawable, such as
     * a vector, is drawn into a new fixed 110x110 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
