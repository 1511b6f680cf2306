/*
 * Static helpers for images, units, hex, view search and connectivity. downloadImage gets at most
 * 2 MiB over HTTP, reduces large images by a power-of-two sample size, and returns them as PNG
 * bytes. The other helpers are independent: dp-to-pixel rounding, Base64-to-Bitmap decoding,
 * hex-pair decoding, a recursive search for views by tag, and a check for any connected network.
 */
package com.dravitro.utils.various;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Utils {
    private Utils() {}

    /**
     * Used both as the read buffer of the input stream and as the starting capacity of the output
     * stream.
     */
    private static final int IO_BUFFER_SIZE_BYTES = 4 * 1024;

    public static byte[] downloadImage(String url, boolean profile) {
        // A download over 2 MiB, a non-200 response or an I/O error gives null here, and the
        // method then returns an empty array.
        byte[] imageBytes = downloadBitmapToMemory(url, 1024 * 1024 * 2);
        Bitmap bm = null;
        if (imageBytes != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded.
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

            int MAX_IMAGE_DIMENSION = 150;

            if (options.outHeight > MAX_IMAGE_DIMENSION || options.outWidth > MAX_IMAGE_DIMENSION) {
                final int halfHeight = options.outHeight / 2;
                final int halfWidth = options.outWidth / 2;

                int scale = 1;
                // The scale doubles while both halved sides stay above 150 divided by it. For
                // 1200x800, the halves are 600x400 and the scale goes 1, 2, 4; it stops at 4
                // because 600/4 is 150, which is not above 150. That gives about 300x200.
                while ((halfHeight / scale) > MAX_IMAGE_DIMENSION && (halfWidth / scale) > MAX_IMAGE_DIMENSION) {
                    scale *= 2;
                }

                options.inSampleSize = scale;
            }

            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        }

        if (bm != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            return stream.toByteArray();
        }
        return new byte[]{};
    }

    private static byte[] downloadBitmapToMemory(String urlString, int maxByteSize) {
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            URL url = new URL(urlString);

            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = new BufferedInputStream(urlConnection.getInputStream(), IO_BUFFER_SIZE_BYTES);
                out = new ByteArrayOutputStream(IO_BUFFER_SIZE_BYTES);
                int total = 0;
                int bufferSize = 128;
                byte[] byteBuffer = new byte[bufferSize];
                int len;
                // Data is read 128 bytes at a time, and the running total is checked before each
                // write, so memory never holds much more than the limit.
                while ((len = in.read(byteBuffer)) != -1) {
                    total += len;
                    // Images larger than the limit are rejected entirely
                    if (total > maxByteSize)
                        return null;
                    out.write(byteBuffer, 0, len);
                }
                return out.toByteArray();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the response code is not 200 or when an IOException was caught.
        return null;
    }

    public static int getPixelsFromDp(int valDp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (valDp * scale + 0.5f);
    }

    public static Bitmap stringToBitmap(String imageData) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into a
            // null return. Bytes that are not an image also return null from the decode.
            byte[] decodedString = Base64.decode(imageData, Base64.DEFAULT);
            return BitmapFactoryInstrumentation.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static byte[] hexStringToByteArray(String s) {
        if (s != null) {
            int len = s.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                // Each pair of hex characters makes one byte, high digit first: "1f" gives 1
                // shifted left by 4 plus 15, which is 31.
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        + Character.digit(s.charAt(i+1), 16));
            }
            return data;
        }
        // Null input returns an empty array, not null.
        return new byte[] {};
    }

    /**
     * The search is depth-first, and matches inside a child group are added before the child
     * itself. The root is never compared to the tag.
     */
    public static ArrayList<View> findViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = root.getChildAt(i);
            if (childView instanceof ViewGroup) {
                views.addAll(findViewsByTag((ViewGroup) childView, tag));
            }

            final Object rootTag = childView.getTag();
            // The tag is compared with equals, so only a view whose tag equals the given string
            // matches.
            if (rootTag != null && rootTag.equals(tag)) {
                views.add(childView);
            }
        }
        return views;
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // Returns true as soon as any network reports CONNECTED, whatever its type.
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null)
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
        }
        return false;
    }
}
