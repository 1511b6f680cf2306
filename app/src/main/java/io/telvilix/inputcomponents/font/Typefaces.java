package io.telvilix.inputcomponents.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from the app's assets by path (for example "font/Roboto-Regular.ttf") and keeps
 * each one, so a font file is read only once per process.
 */
public class Typefaces {

    private static final Map<String, Typeface> cache = new HashMap<>();

    private Typefaces() {
    }

    /**
     * The font at the asset path, or null when the path is null or empty or no font can be read
     * there.
     */
    public static Typeface get(Context context, String assetPath) {
        if (context == null || assetPath == null || assetPath.isEmpty()) {
            return null;
        }
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    return null;
                }
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
