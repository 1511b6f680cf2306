/*
 * A slide-to-confirm control built from an inflated layout: a SeekBar whose thumb must be dragged
 * from its starting edge, a label that fades as the thumb moves, and a background strip sized to
 * the bar. Releasing at progress 80 or more toggles the Active/Inactive state, snaps the bar back
 * to 0, restyles the thumb and label, and reports the new state to the listener. Releasing earlier
 * animates back to 0 with no state change. Styling is read once in init, and applyState maps
 * thumbState to the thumb drawable, label text and colour.
 */
package com.dravitro.wallet.gui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.gui.R;

public class SlideToPayView extends RelativeLayout {

    // ==== PUBLIC CONSTANTS ====
    public enum ThumbState {Active, Inactive}

    // ==== ATTRIBUTES ====
    private TextView label;
    private TextView labelEnd;
    private SeekBar seekbar;
    private View background;

    // resources
    private String textDisabled;
    private String textInactive;
    private String textActive;
    private int textStyle;
    private int textColorDisabled;
    private int textColorInactive;
    private int textColorActive;
    private Drawable thumbInactive;
    private Drawable thumbActive;
    private Drawable track;

    // internal
    private int defaultOffset;
    private int thumbWidth;
    private OnSlideFinishedListener listener;
    /**
     * The state starts Inactive; switchState and setState only change this value, and the thumb
     * and label follow it once applyState runs.
     */
    private ThumbState thumbState = ThumbState.Inactive;

    // ==== CONSTRUCTOR ====
    public SlideToPayView(Context context) {
        super(context);
        init(context, null);
    }

    public SlideToPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SlideToPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SlideToPayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabling shows the inactive thumb and disabled text whatever thumbState holds; enabling
        // restores the look of the current state through applyState.
        seekbar.setEnabled(enabled);
        if (enabled) {
            applyState();
        } else {
            seekbar.setThumb(thumbInactive);
            seekbar.setThumbOffset(defaultOffset);
            label.setText(textDisabled);
            label.setTextColor(textColorDisabled);
        }
    }

    // ==== PUBLIC METHODS ====
    public void setOnSlideFinishedListener(OnSlideFinishedListener listener) {
        this.listener = listener;
    }

    public void reset() {
        // This moves the thumb back to the start without touching thumbState; the progress
        // listener then resets the label alpha to 1.
        seekbar.setProgress(0);
    }

    public void switchState() {
        switch (thumbState) {
            case Active: {
                thumbState = ThumbState.Inactive;
                break;
            }
            case Inactive: {
                thumbState = ThumbState.Active;
                break;
            }
        }
    }

    public void setState(ThumbState thumbState) {
        this.thumbState = thumbState;
    }

    // ==== INTERNAL METHODS ====
    private void init(final Context context, AttributeSet attrs) {
        // ignore edit mode
        if (isInEditMode()) {
            // In the layout editor nothing is inflated, so the view fields stay null; onMeasure
            // has the same guard.
            return;
        }

        // layout inflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_slide_to_pay, this, true);

        // get inflated views
        label = (TextView) findViewById(R.id.slider_label);
        labelEnd = (TextView) findViewById(R.id.slider_label_end);
        seekbar = (SeekBar) findViewById(R.id.slider_seekbar);
        background = findViewById(R.id.slider_bg);

        // parse attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlideToPayView);
        textDisabled = ta.getString(R.styleable.SlideToPayView_textDisabled);
        textActive = ta.getString(R.styleable.SlideToPayView_textActive);
        textInactive = ta.getString(R.styleable.SlideToPayView_textInactive);
        textStyle = ta.getResourceId(R.styleable.SlideToPayView_textStyle, 0);
        thumbActive = ta.getDrawable(R.styleable.SlideToPayView_thumbActive);
        thumbInactive = ta.getDrawable(R.styleable.SlideToPayView_thumbInactive);
        textColorDisabled = ta.getColor(R.styleable.SlideToPayView_textColorDisabled, Color.GRAY);
        textColorActive = ta.getColor(R.styleable.SlideToPayView_textColorActive, Color.GRAY);
        textColorInactive = ta.getColor(R.styleable.SlideToPayView_textColorInactive, Color.GRAY);
        // A bundled drawable is needed because both the thumb width and the default thumb are
        // taken from thumbInactive.
        if (thumbInactive == null) {
            thumbInactive = getResources().getDrawable(R.drawable.masterpass_slide_to_pay_very_small);
        }
        track =  ta.getDrawable(R.styleable.SlideToPayView_sliderBackground);
        // The size is 0 when the attribute is absent, which leaves the layout's own text size in
        // place.
        float textSize = ta.getDimensionPixelSize(R.styleable.SlideToPayView_textSize, 0);
        ta.recycle();

        // grab the thumb width
        thumbWidth = thumbInactive.getIntrinsicWidth();

        // apply styling
        if (track != null) {
            background.setBackground(track);
        }
        if (textInactive != null) {
            label.setText(textInactive);
            label.setTextColor(textColorInactive);
        }
        // This is applied after the inactive colour, so a text appearance that sets a colour
        // overrides it; the explicit text size below comes last and wins over the style's size.
        if (textStyle > 0) {
            label.setTextAppearance(context, textStyle);
        }
        if (textSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            labelEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The label text starts half a thumb in from the left edge, where the thumb rests at
        // progress 0.
        label.setPadding(thumbWidth / 2, 0, 0, 0);

        // set thumb
        defaultOffset = seekbar.getThumbOffset();
        // The offset is read before the first setThumb and reapplied after every thumb swap, here,
        // in setEnabled and in applyState, because setThumb recomputes the offset from the new
        // drawable.
        seekbar.setThumb(thumbInactive);
        seekbar.setThumbOffset(defaultOffset);

        // prevent seekbar movement if user is not on the thumb
        seekbar.setOnTouchListener(new OnTouchListener() {
            private boolean isInvalidMove;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        return isInvalidMove;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        // A drag counts only when it starts within the first thumbWidth pixels.
                        // With a 48 px thumb, a touch at x = 30 reaches the SeekBar, while one at
                        // x = 100 is consumed here along with its MOVE and UP events, so tapping
                        // the track cannot jump the progress.
                        isInvalidMove = event.getX() > thumbWidth;
                        return isInvalidMove;
                    }
                    case MotionEvent.ACTION_UP: {
                        return isInvalidMove;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // The label fades by 0.02 per unit: progress 0 gives full opacity, 25 gives 0.5
                // and 50 gives 0.
                label.setAlpha(1 - progress * 0.02f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
                /* Nothing to do here */
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                // reset to 0 if progress is < 80
                if (seekbar.getProgress() < 80) {
                    // manually quickly animate progress update
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(seekbar, "progress", 0);
                    // Animating the "progress" property calls setProgress on each frame, so the
                    // label fades back in as the thumb returns.
                    progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    progressAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    progressAnimator.start();
                }

                // trigger setOnSlideFinishedListener
                else {
                    // Order matters: the state flips first, reset returns the thumb to 0 and
                    // restores the label alpha, applyState then styles the thumb and label for the
                    // new state, and the listener receives the state after the flip.
                    switchState();
                    reset();
                    applyState();
                    if (listener != null) {
                        Log.d("NEXI-WALLET-SDK-SLIM SlideToPayView", "> Pay SlideToPay");
                        listener.onSlideFinished(SlideToPayView.this, thumbState);
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // ignore edit mode
        if (isInEditMode()) {
            return;
        }

        // make the background 3dp taller than the seekbar
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // This applies only when this view wraps its content. getHeight gives the seekbar's
            // size from the last layout, so before the first layout pass it is 0 and the strip
            // gets just the 3 dp.
            background.getLayoutParams().height = seekbar.getHeight() + fromDpToPx(3);
        }
    }

    public void applyState() {
        // An Active state with no active thumb or text borrows the inactive ones, but the label
        // colour is always textColorActive.
        switch (thumbState) {
            case Active: {
                if (thumbActive != null) {
                    seekbar.setThumb(thumbActive);
                } else {
                    seekbar.setThumb(thumbInactive);
                }
                if (textActive != null) {
                    setLabelText(textActive);
                } else {
                    setLabelText(textInactive);
                }
                setLabelTextColor(textColorActive);
                break;
            }
            case Inactive: {
                seekbar.setThumb(thumbInactive);
                setLabelText(textInactive);
                setLabelTextColor(textColorInactive);
                break;
            }
        }
        seekbar.setThumbOffset(defaultOffset);
    }

    public interface OnSlideFinishedListener {
        void onSlideFinished(View view, ThumbState thumbState);
    }

    /**
     * The cast truncates: 3 dp at density 1.5 is 4.5 px and becomes 4.
     */
    public int fromDpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Label text and colour set here last only until the next applyState or setEnabled call
     * rewrites them; those methods never touch the end label.
     */
    public void setLabelText(String labelText) {
        label.setText(labelText);
    }

    public void setLabelEndText(String labelEndText) {
        labelEnd.setText(labelEndText);
    }

    public void setLabelTextColor(int labelTextColor) {
        label.setTextColor(labelTextColor);
    }

    public void setLabelEndTextColor(int labelEndTextColor) {
        labelEnd.setTextColor(labelEndTextColor);
    }
}
