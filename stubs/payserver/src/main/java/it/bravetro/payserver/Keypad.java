/*
 * Part of the mobile-payment server stand-in (see PayServer): the keypads (stripes) GetCucpe
 * issues. A stripe is an id and ten key images; the client sends a secret (PIN, card number) as
 * the positions of the images tapped on a stripe, and the server reads the digits back through the
 * layout of the stripe it issued. Stripes are kept for STRIPE_TTL_MILLIS.
 *
 * Layout: the app's own screens (the bravetro_plugin PIN and card-number fields, PinConverter)
 * send digit d as position d-1 and 0 as position 9 without looking at the images, so by default a
 * stripe is issued in that order (image i shows digit (i+1) % 10). With scrambled = true each
 * stripe gets a random order instead, which the SDK's SecureKeypadView reads from the images.
 */
package it.bravetro.payserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Keypad {

    static final long STRIPE_TTL_MILLIS = 15 * 60 * 1000L;

    /** Segments a..g of a seven-segment digit, as x, y, width, height in a 3x5 cell grid. */
    private static final int[][] SEGMENTS = {
            {0, 0, 3, 1}, {2, 0, 1, 3}, {2, 2, 1, 3}, {0, 4, 3, 1}, {0, 2, 1, 3}, {0, 0, 1, 3}, {0, 2, 3, 1}};
    /** Which segments each digit 0..9 lights (bit 0 = a ... bit 6 = g). */
    private static final int[] DIGIT_SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final boolean scrambled;
    private final Map<Long, Stripe> stripes = new HashMap<>();
    private final String[] digitImages = new String[10];
    private long nextId = 1000L + Pcp.randomInt(9000);

    static final class Stripe {
        final long id;
        /** layout[position] = the digit shown at that position. */
        final int[] layout;
        final long issuedAt;

        Stripe(long id, int[] layout, long issuedAt) {
            this.id = id;
            this.layout = layout;
            this.issuedAt = issuedAt;
        }
    }

    Keypad(boolean scrambled) {
        this.scrambled = scrambled;
        for (int digit = 0; digit < 10; digit++) digitImages[digit] = digitPng(digit);
    }

    Stripe issue(long now) {
        stripes.values().removeIf(stripe -> now - stripe.issuedAt > STRIPE_TTL_MILLIS);
        int[] layout = new int[10];
        for (int i = 0; i < 10; i++) layout[i] = (i + 1) % 10;
        if (scrambled) {
            for (int i = layout.length - 1; i > 0; i--) {
                int j = Pcp.randomInt(i + 1);
                int swap = layout[i];
                layout[i] = layout[j];
                layout[j] = swap;
            }
        }
        Stripe stripe = new Stripe(nextId++, layout, now);
        stripes.put(stripe.id, stripe);
        return stripe;
    }

    /** The Base64 PNG images of a stripe's keys, in position order. */
    List<String> images(Stripe stripe) {
        List<String> images = new ArrayList<>();
        for (int digit : stripe.layout) images.add(digitImages[digit]);
        return images;
    }

    /**
     * The digits of a secret sent as (stripe id, position) pairs; null when a stripe is unknown or
     * expired or a position is out of range.
     */
    String decode(List<long[]> taps, long now) {
        StringBuilder digits = new StringBuilder();
        for (long[] tap : taps) {
            Stripe stripe = stripes.get(tap[0]);
            if (stripe == null || now - stripe.issuedAt > STRIPE_TTL_MILLIS) return null;
            if (tap[1] < 0 || tap[1] >= stripe.layout.length) return null;
            digits.append(stripe.layout[(int) tap[1]]);
        }
        return digits.toString();
    }

    /** A digit drawn as a seven-segment figure (no fonts needed), black on white, 36x60 PNG. */
    private static String digitPng(int digit) {
        int cell = 8;
        BufferedImage image = new BufferedImage(5 * cell - 4, 7 * cell + 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int s = 0; s < 7; s++) {
            if ((DIGIT_SEGMENTS[digit] & (1 << s)) == 0) continue;
            int[] r = SEGMENTS[s];
            g.fillRect(cell + r[0] * cell, cell + r[1] * cell, r[2] * cell, r[3] * cell);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(image));
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
