/*
 * Renders a shareable PNG card for one commodity price, then opens the system share chooser for
 * it. It is an AsyncTask whose steps run in a fixed order. onPreExecute shows the caller's dialog
 * on the UI thread. doInBackground draws the date, market, location, name, price, a trend icon and
 * the commodity photo onto a scaled background, writes the PNG under external storage and stores
 * its Uri in the uri field. onPostExecute dismisses the dialog and shares that Uri only when it
 * was set.
 */
package com.prineria.pihpsnasional.app.util;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CreateImageCard extends AsyncTask<String, String, String> {

    private Context context;
    private Commodity model;
    private String location;
    private String date;
    private Dialog dialog;
    private Bitmap commodityImage;
    private String market;
    /**
     * Written by doInBackground and read by onPostExecute. It stays null when writing the file
     * throws IOException, and then no share intent is sent.
     */
    private Uri uri;

    public CreateImageCard(Context context, Dialog dialog, Bitmap commodityImage, Commodity commodityModel, String market, String location, String date) {
        this.context = context;
        this.model = commodityModel;
        this.location = location;
        this.dialog = dialog;
        this.commodityImage = commodityImage;
        this.market = market;
        // The label prefix is applied once here, so the drawn text is "Tanggal : " followed by the
        // caller's date string.
        this.date = "Tanggal : " + date;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work; onPostExecute dismisses the same
        // dialog.
        this.dialog.show();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_card_share);
            // decodeResource may return an immutable bitmap, and a Canvas can only draw into a
            // mutable one, so a mutable ARGB_8888 copy is made first.
            background = background.copy(Bitmap.Config.ARGB_8888, true);
            // The fixed 1024×765 size makes every coordinate below an absolute pixel position on
            // the card, whatever size the density-scaled resource decoded to.
            background = Bitmap.createScaledBitmap(background, 1024, 765, true);

            Canvas canvas = new Canvas(background);
            canvas.drawBitmap(background, 0, 0, null);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(26);
            // The y argument of drawText is the text baseline, not its top edge.
            canvas.drawText(date, 140, 100, paint);

            paint.setTextSize(30);
            canvas.drawText(market, 300, 520, paint);
            canvas.drawText(location, 300, 560, paint);

            paint.setTextSize(45);
            canvas.drawText(model.getName(), 300, 280, paint);

            paint.setTextSize(100);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            // For example, price "12.000" and denom "kg" produce "12.000 /kg". It starts at x=420,
            // right of the trend icon, which spans x 290–400 when a non-bitmap drawable is
            // rasterized at 110×110.
            canvas.drawText(model.getPrice() + " /" + model.getDenom(), 420, 412, paint);

            Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
            Bitmap trend;

            // A switch on a null String throws, so trend must be non-null. Any value other than
            // up, down or still gets the neutral icon.
            switch (model.getTrend()) {
                case "up":
                    trend = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_harga_naik));
                    break;

                case "down":
                    trend = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_harga_turun));
                    break;

                case "still":
                    trend = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_harga_tetap));
                    break;

                default:
                    trend = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_trending_none));
                    break;
            }

            canvas.drawBitmap(trend, 290, 330, paint2);
            // The photo is scaled to 265×265 at (32, 280), covering x 32–297 and y 280–545. That
            // is why the name, market and location text start at x=300.
            canvas.drawBitmap(Bitmap.createScaledBitmap(commodityImage.copy(Bitmap.Config.ARGB_8888, true), 265, 265, true), 32, 280, paint2);

            String fpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HargaPangan";
            File dir = new File(fpath);

            // If the folder cannot be created, opening the stream below throws
            // FileNotFoundException, an IOException, and uri stays null.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName = DateUtils.getTimeStamp() + ".png";
            File file = new File(dir, fileName);

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 85 has no effect on the output.
                background.compress(Bitmap.CompressFormat.PNG, 85, outputStream);

                outputStream.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush throws.
                outputStream.close();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.prineria.pihpsnasional.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is dismissed before the uri check, so it closes even when no file was
        // written.
        this.dialog.dismiss();

        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            context.startActivity(Intent.createChooser(intent, "Bagikan ..."));
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable. Otherwise it sets the
     * drawable's bounds to a new 110×110 canvas and draws into it, so every other drawable comes
     * out at that fixed size regardless of its intrinsic size.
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
