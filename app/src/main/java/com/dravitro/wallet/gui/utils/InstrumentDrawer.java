/*
 * Draws a credit card image and saves it as a PNG in the public Pictures folder. drawCreditCard
 * parses the card's layout JSON into a layout model and asks Picasso to fetch the model's card
 * image URL. When the bitmap arrives, it becomes a canvas that drawFields paints on, and
 * saveBitmap then writes it out. The drawing and saving happen later, through the
 * AsyncInstrumentDrawListener callback, so drawCreditCard returns before either is done.
 */
package com.dravitro.wallet.gui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.views.CreditCardView;
import com.dravitro.wallet.gui.views.CreditCardViewSupport;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;

public class InstrumentDrawer {

    private static final float TEXT_SIZE = 0.12631579F;

    /**
     * Returns silently when the card has no layout or its layout JSON fails to parse; only a
     * parsed model leads to an image load.
     */
    public static void drawCreditCard(final Context context, CreditCard card) {
        if (TextUtils.isEmpty(card.getCardLayout())) return;
        CreditCardView.LayoutModel layoutModel = null;
        try {
            layoutModel = CreditCardViewSupport.createLayoutModel(card.getCardLayout());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        final CreditCardView.LayoutModel finalLayoutModel = layoutModel;

        AsyncInstrumentDrawListener drawListener = new AsyncInstrumentDrawListener() {
            @Override
            public void proceed(Canvas canvas, Bitmap bitmap) {
                InstrumentDrawer.drawFields(context, card, finalLayoutModel, canvas);
                InstrumentDrawer.saveBitmap(context, bitmap);
            }

            @Override
            public void error() {

            }
        };
        InstrumentDrawer.loadCreditCardImage(context, layoutModel, drawListener);
    }

    /**
     * Bridges Picasso's Target callbacks to the listener. A loaded bitmap becomes a canvas plus
     * its backing bitmap, while a load failure or the pre-load callback both map to error().
     */
    private static void loadCreditCardImage(Context context, CreditCardView.LayoutModel model, final AsyncInstrumentDrawListener listener) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        Picasso.get()
                .load(model.getCardImageUrl())
                .into(new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Work on a mutable copy so the canvas can draw on it
                        Bitmap workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        listener.proceed(drawCreditCardImage(workingBitmap), workingBitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        listener.error();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        listener.error();
                    }
                });
    }



    /**
     * The returned canvas is backed by the given bitmap, so anything drawn on it later lands in
     * the bitmap that saveBitmap writes. The bitmap must be mutable, which the copy in
     * onBitmapLoaded provides.
     */
    private static Canvas drawCreditCardImage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return canvas;
    }

    /**
     * Draws a fixed black 48-pixel string at (100, 100); the card, layout and context arguments do
     * not change the output.
     */
    private static void drawFields(Context context, CreditCard card, CreditCardView.LayoutModel layout, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText("CIAO", 100, 100, paint);
    }

    /**
     * Inserts a space before every index divisible by four except zero. For example,
     * "1234567812345678" becomes "1234 5678 1234 5678", and "123456" becomes "1234 56".
     */
    private static String buildPan(String pan) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] panChar = pan.toCharArray();
        for (int i = 0; i < pan.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(panChar[i]);
        }
        return stringBuilder.toString();
    }

    private interface AsyncInstrumentDrawListener {
        void proceed(Canvas canvas, Bitmap bitmap);

        void error();
    }

    /**
     * Uses a fixed file name in the public Pictures directory, so each call overwrites the
     * previous image, and then registers the file with the MediaStore gallery.
     */
    private static void saveBitmap(Context context, Bitmap bitmap) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root);

        String fname = "Carta.png";
        File file = new File(myDir, fname);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
