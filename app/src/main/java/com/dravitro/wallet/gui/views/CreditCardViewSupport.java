/*
 * Builds CreditCardView.LayoutModel and FieldAttributes objects from JSON. createLayoutModel reads
 * the top-level object, passes each entry under "fields" to createFiledAttributes and derives a
 * default text color from the parsed fields. Color strings go through parseColor, which expands
 * short hex forms before handing them to Color.parseColor.
 */
package com.dravitro.wallet.gui.views;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardViewSupport {

    public static CreditCardView.LayoutModel createLayoutModel(String json) throws JSONException {
        return createLayoutModel(new JSONObject(json));
    }

    public static CreditCardView.LayoutModel createLayoutModel(JSONObject json) throws JSONException {
        // "cardImageUrl" is required; getString throws JSONException when it is absent.
        String cardImageUrl = json.getString("cardImageUrl");

        // optString yields "" when the key is missing, and the defaulting parseColor then returns
        // LTGRAY; an unparsable color also falls back to LTGRAY.
        int cardColor = parseColor(json.optString("cardColor"), Color.LTGRAY);

        Map<String, CreditCardView.FieldAttributes> fields = new HashMap<>();

        JSONObject fieldsObject = json.optJSONObject("fields");

        if (fieldsObject != null) {
            Iterator<String> keys = fieldsObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                // A field entry that is not a JSON object throws JSONException and aborts the
                // whole model.
                fields.put(key, createFiledAttributes(fieldsObject.getJSONObject(key)));
            }
        }

        int defaultTextColor;

        // DKGRAY when "cardColor" is absent or there are no fields; otherwise the mean of the
        // fields' primary colors as packed ints, summed in a long so it cannot overflow.
        if (!json.has("cardColor") || fields.size() <= 0) {
            defaultTextColor = Color.DKGRAY;
        } else {
            long textColorsCount = 0;
            for (CreditCardView.FieldAttributes fieldAttributes : fields.values()) {
                textColorsCount += fieldAttributes.getPrimaryColor();
            }

            defaultTextColor = (int) (textColorsCount / fields.size());
        }

        return new CreditCardView.LayoutModel(cardImageUrl, cardColor, defaultTextColor, fields);
    }

    public static CreditCardView.FieldAttributes createFiledAttributes(JSONObject json) throws JSONException {
        // The type name is matched case-insensitively; an unknown name makes valueOf throw
        // IllegalArgumentException before the try, so it propagates as that rather than as
        // JSONException.
        CreditCardView.FieldType type = CreditCardView.FieldType.valueOf(json.getString("type").toUpperCase());
        // Only TEXT requires "style"; other types get fontType null, size 1, colors 0 and emboss
        // off.
        JSONObject style = type == CreditCardView.FieldType.TEXT ? json.getJSONObject("style") : null;

        try {
            // A missing or invalid "primaryColor" raises IllegalArgumentException, which is
            // rethrown below as JSONException; a missing "value" becomes "", an empty default.
            return new CreditCardView.FieldAttributes(
                    type,
                    (float) json.getDouble("x"),
                    (float) json.getDouble("y"),
                    style == null ? null : style.getString("fontType"),
                    style == null ? 1f : (float) style.getDouble("fontSize"),
                    style == null ? 0 : parseColor(style.getString("primaryColor")),
                    style == null ? 0 : parseColor(style.optString("secondaryColor"), 0),
                    style == null ? false : style.optBoolean("embossEnabled", false),
                    json.optString("value"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

            throw new JSONException("Invalid json");
        }
    }

    /**
     * Expands short hex forms before parsing: "#abc" becomes "#aabbcc", and "#8abc" becomes
     * "#88aabbcc", which Color.parseColor reads as AARRGGBB.
     */
    private static int parseColor(String color) throws IllegalArgumentException {
        if (TextUtils.isEmpty(color)) {
            throw new IllegalArgumentException("Unknown color: " + (color == null ? "null" : "<empty>"));
        }

        color = color.trim();

        if (color.startsWith("#")) {
            if (color.length() == 4) {
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
            }

            if (color.length() == 5) {
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3) + color.charAt(4) + color.charAt(4);
            }
        }

        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalArgumentException("Unknown color: " + (color == null ? "null" : "<empty>"), ex);
        }
    }

    /**
     * Empty input returns the default directly; invalid input prints the stack trace and returns
     * the default.
     */
    private static int parseColor(String color, int defaultValue) {
        if (TextUtils.isEmpty(color)) {
            return defaultValue;
        }

        try {
            return parseColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

            return defaultValue;
        }
    }

}
