/*
 * Draws a payment-card image scaled to fit the view, with a drop shadow, an optional type logo and
 * text fields placed at fractional positions over it. A LayoutModel supplies the card color, image
 * URL and per-field FieldAttributes. setLayoutModel first shows a generated rounded-rectangle
 * placeholder, then loads the image with Picasso into a Target that replaces it and asks for a
 * redraw. Field text comes from setValue and falls back to each field's default value. onDraw
 * reads cardImage, typeLogoImage, usingCardImagePlaceholder and layoutModel, which the setters and
 * load callbacks keep updating, and an optional loading view is shown while a load is preparing
 * and hidden when it ends or is cancelled.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.dravitro.wallet.gui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.Map;

public class CreditCardView extends View {

    public static final String KEY_PAN = "pan";
    public static final String KEY_EXIPRATION_DATE = "expirationDate";
    public static final String KEY_HOLDER = "holder";
    public static final String KEY_NAME = "name";

    /**
     * Alpha for the shadow pass: (byte) 120 fits in a byte, so setAlpha receives 120 out of 255.
     */
    private static final byte SHADOW_ALPHA = (byte) 120;
    /**
     * Pixel offset, right and down, of the shadow copy drawn under the card.
     */
    private static final int SHADOW_DISTANCE = 5;
    /**
     * Layout fractions relative to the drawn card size: on a 320x200 card the logo is
     * (int)(320*57/320)=57 px wide, with a right margin of (int)(320*3/64)=15 and a bottom margin
     * of (int)(200/12)=16.
     */
    private static final float TYPE_LOGO_VERTICAL_MARGIN = 1f / 12f;
    private static final float TYPE_LOGO_HORIZONTAL_MARGIN = 3f / 64f;
    private static final float TYPE_LOGO_WIDTH = 57f / 320f;
    /**
     * Text size is cardHeight * fontSize * 24/190, so a 190 px high card with fontSize 1.0 gets 24
     * px text.
     */
    private static final float TEXT_SIZE = 24f / 190f;

    private final EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 2}, 0.5f, 4, 4);
    /**
     * Shared by all instances and filled once by the first init; keys are lowercase and getFont
     * lowercases its lookups, so "Roboto" in a field matches "roboto".
     */
    private static Map<String, Typeface> fontMapping;
    private static Typeface defaultFont;

    private static final String LOG_TAG = "CreditCardView";

    /**
     * Values set through setValue; a key with no entry, or one stored as null, falls back to the
     * layout's default value in getValue.
     */
    private Map<String, String> filedValues = new HashMap<>();
    private Paint textPaint;
    /**
     * Used only for the KEY_NAME field; every other field draws with textPaint.
     */
    private Paint boldTextPaint;

    /**
     * Built once in init and restored whenever setLayoutModel receives null.
     */
    private LayoutModel defaultLayoutModel;
    private LayoutModel layoutModel;

    private Drawable defaultCardImage;
    private Drawable cardImage;
    private Drawable typeLogoImage;
    private Drawable defaultTypeLogoImage;

    private String typeLogoUrl;

    /**
     * Kept in fields so a pending request can be cancelled when the layout model or logo URL
     * changes.
     */
    private Target cardImageTarget;
    private Target typeLogoTarget;
    private View loadingView;

    /**
     * True while the generated placeholder is shown; onDraw then skips the logo and draws all text
     * in the layout's default text color at half alpha.
     */
    private boolean usingCardImagePlaceholder;

    public CreditCardView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds the paints, loads the shared font on first use, creates the default layout with four
     * fields, decodes the two bundled drawables and points the current state at those defaults.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CreditCardView, defStyleAttr, defStyleRes);
            a.recycle();
        }

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        boldTextPaint = new Paint(textPaint);
        boldTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Only the first view loads the font; if createFromAsset yields null the map stays empty
        // and defaultFont stays null, so getFont returns null and the paints keep their current
        // typeface.
        if (fontMapping == null) {
            fontMapping = new HashMap<>();
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");

            if (typeface != null) {
                fontMapping.put("roboto", typeface);
                defaultFont = fontMapping.get("roboto");
            }

        }

        defaultLayoutModel = new LayoutModel();
        defaultLayoutModel.cardImageUrl = null;
        defaultLayoutModel.cardColor = 0xffeceff0;
        defaultLayoutModel.defaultTextColor = Color.DKGRAY;
        // x is a fraction of card width and y of card height; the name field's default is empty,
        // so onDraw skips it until a value is set.
        defaultLayoutModel.fields.put(KEY_NAME, new FieldAttributes(FieldType.TEXT, 0.05f, 0.05f, "Roboto", 0.8f, 0xff666666, 0xffffffff, false, ""));
        defaultLayoutModel.fields.put(KEY_PAN, new FieldAttributes(FieldType.TEXT, 0.07f, 0.56f, "Roboto", 1.0f, Color.DKGRAY, 0xffffffff, true, "**** **** **** ****"));
        defaultLayoutModel.fields.put(KEY_EXIPRATION_DATE, new FieldAttributes(FieldType.TEXT, 0.19f, 0.71f, "Roboto", 0.8f, Color.DKGRAY, 0xffffffff, true, "** - **"));
        defaultLayoutModel.fields.put(KEY_HOLDER, new FieldAttributes(FieldType.TEXT, 0.07f, 0.85f, "Roboto", 0.8f, Color.DKGRAY, 0xffffffff, true, "********** **********"));
        // This is the only place defaultLayout becomes true, so models built through the public
        // constructors always take the placeholder-and-load path in setLayoutModel.
        defaultLayoutModel.defaultLayout = true;

        defaultCardImage = new BitmapDrawable(
                getResources(), BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.credit_card_generic));
        defaultTypeLogoImage = new BitmapDrawable(
                getResources(), BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.cc_neutral_credit_card));

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.layoutModel = defaultLayoutModel;

        this.cardImage = defaultCardImage;

        this.typeLogoImage = defaultTypeLogoImage;

        this.usingCardImagePlaceholder = false;
    }

    public LayoutModel getLayoutModel() {
        return layoutModel;
    }

    /**
     * Null selects the default model, and passing the current instance returns early (reference
     * comparison), so the image is not reloaded.
     */
    public void setLayoutModel(LayoutModel layoutModel) {
        if (layoutModel == null) {
            layoutModel = defaultLayoutModel;
        }

        if (this.layoutModel == layoutModel) {
            return;
        }

        this.layoutModel = layoutModel;

        // The earlier card-image request is cancelled before a new one starts, so a slower earlier
        // load cannot replace the new model's image.
        if (cardImageTarget != null) {
            Picasso.get().cancelRequest(cardImageTarget);
            cardImageTarget = null;

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        // The default layout uses the bundled card image directly and makes no network request.
        if (layoutModel.isDefaultLayout()) {
            cardImage = defaultCardImage;
            usingCardImagePlaceholder = false;

            invalidate();

            return;
        }

        // The placeholder uses the new model's card color so something card-shaped is drawn at
        // once while the image loads.
        cardImage = createCardImagePlaceholder();
        usingCardImagePlaceholder = true;

        invalidate();

        final String cardImageUrl = layoutModel.getCardImageUrl();

        // In the layout editor the placeholder stays and no request is made.
        if (isInEditMode()) {
            return;
        }

        this.cardImageTarget = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                // Replacing the placeholder clears the flag, which lets the next draw use each
                // field's own primary color and, on the default layout, the logo.
                cardImage = new BitmapDrawable(getResources(), bitmap);
                usingCardImagePlaceholder = false;

                postInvalidate();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

        };

        Picasso.get().load(cardImageUrl).into(cardImageTarget);
    }

    public String getTypeLogoUrl() {
        return typeLogoUrl;
    }

    /**
     * Acts only when the new URL differs from the current one, with null handled on both sides;
     * repeating the same URL does nothing.
     */
    public void setTypeLogoUrl(String typeLogoUrl) {
        if ((typeLogoUrl == null && this.typeLogoUrl != null) ||
                (typeLogoUrl != null && !typeLogoUrl.equals(this.typeLogoUrl))) {

            this.typeLogoUrl = typeLogoUrl;

            if (typeLogoTarget != null) {
                Picasso.get().cancelRequest(typeLogoTarget);
                typeLogoTarget = null;

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            if (typeLogoUrl != null) {
                // With typeLogoImage null, onDraw draws no logo until the load completes, and none
                // at all if it fails.
                typeLogoImage = null;

                invalidate();

                if (isInEditMode()) {
                    return;
                }

                this.typeLogoTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                        typeLogoImage = new BitmapDrawable(getResources(), bitmap);

                        invalidate();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    }

                };

                Picasso.get().load(typeLogoUrl).into(typeLogoTarget);
            } else {
                // A null URL restores the bundled neutral logo.
                typeLogoImage = defaultTypeLogoImage;

                invalidate();
            }
        }
    }

    /**
     * Returns the stored value, else the field's default, else "", so the result is never null;
     * for example, an unset KEY_PAN on the default model gives "**** **** **** ****".
     */
    public String getValue(String key) {
        String value = filedValues.get(key);

        if (value == null) {
            final FieldAttributes fieldAttributes = layoutModel.getFields().get(key);

            if (fieldAttributes != null) {
                value = fieldAttributes.getDefaultValue();
            }
        }

        return value == null ? "" : value;
    }

    /**
     * Compares the resolved values before and after the change, so it redraws only when the shown
     * text changes; setting the PAN to its own default mask does not invalidate.
     */
    public void setValue(String key, String value) {
        String prevValue = getValue(key);

        filedValues.put(key, value);

        if (!getValue(key).equals(prevValue)) {
            invalidate();
        }
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * The previous loading view is hidden before it is replaced, and the new one starts hidden
     * even if a load is pending; it becomes visible only on the next onPrepareLoad.
     */
    public void setLoadingView(View loadingView) {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }

        this.loadingView = loadingView;

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Halves the alpha byte and keeps the RGB bits, e.g. 0xffeceff0 becomes 0x7feceff0;
     * Color.alpha is 0..255, so the shifted result never reaches the sign bit.
     */
    private static int applyPlaceholderAlpha(int color) {
        return ((Color.alpha(color) / 2) << 24) + (color & 0xFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Force 60:38 aspect ratio
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Caps height at ceil(width*38/60), e.g. 600 wide gives at most 380 high; a smaller
        // offered height is kept, and onDraw then fits the card inside it.
        int maxHeight = (int) Math.ceil(width * 38d / 60d);
        height = Math.min(height, maxHeight);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clamped at zero so padding larger than the view gives a zero scale rather than a
        // negative one.
        int contentWidth = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 0);
        int contentHeight = Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), 0);

        Drawable drawable = cardImage == null ? defaultCardImage : cardImage;

        // A drawable with no intrinsic size cannot be scaled; this returns before canvas.save, so
        // no restore is needed.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }

        // Uniform scale that fits both axes: content 600x400 with a 320x200 image gives min(1.875,
        // 2.0)=1.875, a 600x375 card, offset (400-375)/2=12 px down to center it.
        double scale = Math.min(
                (double) contentWidth / (double) drawable.getIntrinsicWidth(),
                (double) contentHeight / (double) drawable.getIntrinsicHeight());
        int cardWidth = (int) (scale * (double) drawable.getIntrinsicWidth());
        int cardHeight = (int) (scale * (double) drawable.getIntrinsicHeight());

        canvas.save();

        canvas.translate(
                getPaddingLeft() + (contentWidth - cardWidth) / 2,
                getPaddingTop() + (contentHeight - cardHeight) / 2);

        // The shadow pass draws the same drawable shifted by SHADOW_DISTANCE, multiplied to black
        // at alpha 120, before the card itself so the card covers it.
        drawable.setBounds(SHADOW_DISTANCE, SHADOW_DISTANCE, cardWidth + SHADOW_DISTANCE, cardHeight + SHADOW_DISTANCE);
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        drawable.setAlpha(SHADOW_ALPHA);
        drawable.draw(canvas);

        // Bounds, filter and alpha are reset because the same drawable object is reused on every
        // frame and would otherwise stay darkened.
        drawable.setBounds(0, 0, cardWidth, cardHeight);
        drawable.setColorFilter(null);
        drawable.setAlpha(255);
        drawable.draw(canvas);

        // The logo is drawn only on the default layout and never over the placeholder, so a logo
        // loaded from a URL appears only while the default layout is in use.
        if (!usingCardImagePlaceholder && layoutModel.isDefaultLayout() && typeLogoImage != null) {
            int typeLogoWidth = (int) ((float) cardWidth * TYPE_LOGO_WIDTH);
            int typeLogoHeight = (int) ((float) typeLogoWidth * (float) typeLogoImage.getIntrinsicHeight() / (float) typeLogoImage.getIntrinsicWidth());

            int typeLogoRightMargin = (int) ((float) cardWidth * TYPE_LOGO_HORIZONTAL_MARGIN);
            int typeLogoBottomMargin = (int) ((float) cardHeight * TYPE_LOGO_VERTICAL_MARGIN);

            // Anchors the logo to the bottom-right: on a 320x200 card its right edge is at
            // 320-15=305 and its bottom at 200-16=184.
            typeLogoImage.setBounds(
                    cardWidth - typeLogoWidth - typeLogoRightMargin,
                    cardHeight - typeLogoHeight - typeLogoBottomMargin,
                    cardWidth - typeLogoRightMargin,
                    cardHeight - typeLogoBottomMargin);

            typeLogoImage.draw(canvas);
        }

        // Fields draw in the map's iteration order, which for a HashMap is unspecified, so
        // overlapping fields have no fixed stacking.
        for (Map.Entry<String, FieldAttributes> entry : layoutModel.getFields().entrySet()) {
            final String key = entry.getKey();
            final FieldAttributes fieldAttributes = entry.getValue();
            final String value = getValue(key);

            if (TextUtils.isEmpty(value)) {
                continue;
            }

            // Converts fractions to card pixels: the default PAN at (0.07, 0.56) on a 320x200 card
            // lands at (22, 112).
            final int translatedX = (int)((float)cardWidth * fieldAttributes.getX());
            final int translatedY = (int)((float)cardHeight * fieldAttributes.getY());

            // Only TEXT is handled here; IMAGE fields draw nothing.
            switch (fieldAttributes.getType()) {
                case TEXT:
                    // Both paints are shared across fields, so typeface, size and color are set
                    // again for every field before drawing.
                    Paint paint = KEY_NAME.equals(key) ? boldTextPaint : textPaint;

                    if (!isInEditMode()) {

                        // Font lookup is skipped in the layout editor; the bold paint gets a bold
                        // variant of the resolved typeface.
                        Typeface typeface = CreditCardView.getFont(fieldAttributes.getFontType());

                        if (typeface != null) {
                            paint.setTypeface(paint == boldTextPaint ? Typeface.create(typeface, Typeface.BOLD) : typeface);
                        }
                    }

                    // For example, a 200 px card with fontSize 0.8 gives 200*0.8*24/190, about
                    // 20.2 px.
                    paint.setTextSize((float) cardHeight * fieldAttributes.getFontSize() * TEXT_SIZE);

                    if (!isInEditMode()) {
                        boolean embossEnabled = fieldAttributes.isEmbossEnabled();
                    }

                    // While the placeholder shows, every field uses the layout's default text
                    // color at half alpha instead of its own primary color.
                    if (usingCardImagePlaceholder) {
                        paint.setColor(applyPlaceholderAlpha(layoutModel.getDefaultTextColor()));
                    } else {
                        paint.setColor(fieldAttributes.getPrimaryColor());
                    }

                    // Subtracting the negative ascent moves the baseline down, so translatedY
                    // marks the top of the text rather than its baseline.
                    canvas.drawText(value, translatedX, translatedY - paint.ascent(), paint);
                    break;
            }
        }

        canvas.restore();
    }

    /**
     * The placeholder takes the bundled image's intrinsic size, so it scales to the same card
     * shape in onDraw.
     */
    private Drawable createCardImagePlaceholder() {
        return createCardImagePlaceholder(getResources(),
                defaultCardImage.getIntrinsicWidth(),
                defaultCardImage.getIntrinsicHeight(),
                layoutModel.getCardColor());
    }

    /**
     * Corner radius is width/32 and stroke width is 0.009375*width, so a 640 px wide image gets
     * radius 20 and a 6 px border.
     */
    private static Drawable createCardImagePlaceholder(Resources resources, int width, int height, int cardColor) {
        float roundingFactor = 0.03125f;
        float borderFactor = 0.009375f;
        float roundRadius = width * roundingFactor;

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius});
        // The stroke color is the integer mean of the card color and its half-alpha form, summed
        // as long so the addition cannot overflow.
        drawable.setStroke((int) (width * borderFactor), (int) (((long) cardColor + applyPlaceholderAlpha(cardColor)) / 2));
        drawable.setColor(CreditCardView.applyPlaceholderAlpha(cardColor));
        drawable.setSize(width, height);

        // Rendering into a bitmap yields a BitmapDrawable with a fixed intrinsic size, which
        // onDraw needs in order to scale.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Expects a non-null fontType, because it calls toLowerCase on it; when no map entry matches
     * it returns defaultFont, which may itself be null.
     */
    private static Typeface getFont(String fontType) {

        Typeface typeface = null;

        if (fontMapping != null) {
            typeface = fontMapping.get(fontType.toLowerCase());
        }

        if (typeface == null) {
            typeface = defaultFont;
        }

        return typeface;
    }

    /**
     * Stores the fields map it is given rather than a copy, so later changes to that map show on
     * the next draw.
     */
    public static class LayoutModel {
        private String cardImageUrl;
        private int cardColor;
        private int defaultTextColor;
        private Map<String, FieldAttributes> fields;

        private boolean defaultLayout;

        /**
         * Used only by the view to build its default model.
         */
        private LayoutModel() {
            this(null, 0, 0);
        }

        public LayoutModel(String cardImageUrl, int cardColor, int defaultTextColor) {
            this(cardImageUrl, cardColor, defaultTextColor, new HashMap<String, FieldAttributes>());
        }

        public LayoutModel(String cardImageUrl, int cardColor, int defaultTextColor, Map<String, FieldAttributes> fields) {
            this.cardImageUrl = cardImageUrl;
            this.cardColor = cardColor;
            this.defaultTextColor = defaultTextColor;
            this.fields = fields;
        }

        public String getCardImageUrl() {
            return cardImageUrl;
        }

        public int getCardColor() {
            return cardColor;
        }

        public int getDefaultTextColor() {
            return defaultTextColor;
        }

        public Map<String, FieldAttributes> getFields() {
            return fields;
        }

        public boolean isDefaultLayout() {
            return defaultLayout;
        }
    }

    /**
     * Fields are private with getters only, so values stay fixed after construction; the shorter
     * constructors default embossEnabled to false and defaultValue to null.
     */
    public static class FieldAttributes {
        private FieldType type;
        private float x;
        private float y;
        private String fontType;
        private float fontSize;
        private int primaryColor;
        private int secondaryColor;
        private boolean embossEnabled;
        private String defaultValue;

        public FieldAttributes(FieldType type, float x, float y, String fontType, float fontSize, int primaryColor, int secondaryColor) {
            this(type, x, y, fontType, fontSize, primaryColor, secondaryColor, false, null);
        }

        public FieldAttributes(FieldType type, float x, float y, String fontType, float fontSize, int primaryColor, int secondaryColor, String defaultValue) {
            this(type, x, y, fontType, fontSize, primaryColor, secondaryColor, false, defaultValue);
        }

        public FieldAttributes(FieldType type, float x, float y, String fontType, float fontSize, int primaryColor, int secondaryColor, boolean embossEnabled) {
            this(type, x, y, fontType, fontSize, primaryColor, secondaryColor, embossEnabled, null);
        }

        public FieldAttributes(FieldType type, float x, float y, String fontType, float fontSize, int primaryColor, int secondaryColor, boolean embossEnabled, String defaultValue) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.fontType = fontType;
            this.fontSize = fontSize;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.embossEnabled = embossEnabled;
            this.defaultValue = defaultValue;
        }

        public FieldType getType() {
            return type;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public String getFontType() {
            return fontType;
        }

        public float getFontSize() {
            return fontSize;
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        public int getSecondaryColor() {
            return secondaryColor;
        }

        public boolean isEmbossEnabled() {
            return embossEnabled;
        }

        public String getDefaultValue() {
            return defaultValue;
        }
    }

    public enum FieldType {
        TEXT, IMAGE
    }
}
