package com.dravitro.wallet.domain;

import android.graphics.Bitmap;

import com.dravitro.utils.various.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A scrambled keypad issued by the server: its id and the key images in keypad order. A secret
 * (PIN, card number) is sent as the positions tapped on the stripe, never as digits, and the
 * server reads it back through the stripe it issued.
 */
public class Stripe implements Serializable {

    private final long id;

    private final ArrayList<String> images;

    private transient List<Bitmap> elements;

    /**
     * @param id     the stripe id the server knows the keypad by
     * @param images the Base64 images of the keys, in keypad order
     */
    public Stripe(long id, ArrayList<String> images) {
        this.id = id;
        this.images = images != null ? images : new ArrayList<String>();
    }

    public long getId() {
        return id;
    }

    /**
     * The key images decoded, in keypad order; decoded once and kept.
     */
    public List<Bitmap> getElements() {
        if (elements == null) {
            List<Bitmap> decoded = new ArrayList<>();
            for (String image : images) {
                decoded.add(Utils.stringToBitmap(image));
            }
            elements = decoded;
        }
        return elements;
    }
}
