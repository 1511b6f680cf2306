package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.wallet.gui.R;

import java.util.List;

public abstract class AbstractKeypadView<T> extends FrameLayout {

    /**
     * As a limit it means "none": onKey turns an undefined minimum into 0 and an undefined maximum
     * into Integer.MAX_VALUE.
     */
    public static final int UNDEFINED_SIZE = 0;
    /**
     * Takes the limit from the mask length when the mask is non-empty. With an empty mask onKey
     * falls back: a minimum becomes max(-1, 0) = 0, and a maximum is not above 0, so it becomes
     * Integer.MAX_VALUE.
     */
    public static final int MASK_SIZE = -1;

    // View objects
    private ViewGroup keypadLayout;
    private View loadingView;
    private View retryView;

    /**
     * Indexed by digit, so the button at index i produces key value i.
     */
    private ImageView[] numericButtons = new ImageView[10];
    private View deleteButton;
    private View doneButton;
    private TextView retryMessage;
    private View retryButton;

    // Listeners and delegates
    private OnKeyListener keyListener;
    private OnKeypadActionListener<T> keypadActionListener;
    private KeypadListener keypadListener;

    private TextView textView = null;

    /**
     * Fallback entry, used by getSequence when the target TextView carries no non-empty sequence
     * tag.
     */
    private String sequence = "";
    private Bitmap[] numericButtonImages;
    private Bitmap[] resizedNumericButtonImages;
    private float numericButtonImageSize;
    /**
     * Per position, a non-space character is shown in place of the entered digit and a space lets
     * the digit through.
     */
    private String mask = "";
    private int minSize = UNDEFINED_SIZE;
    private int maxSize = UNDEFINED_SIZE;

    private Animation animation;
    private boolean animationEnabled = true;
    /**
     * Mirrors the last setVisibility call, so the INVISIBLE state during the slide-in counts as
     * not visible.
     */
    private boolean visible;
    private Status status = Status.IDLE;
    private int defaultWidth;
    private int defaultHeight;

    public enum Status {
        IDLE,
        INITIALIZED,
        PREPARING,
        READY,
        ERROR
    }

    public AbstractKeypadView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public AbstractKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AbstractKeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public AbstractKeypadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Children are added in the order keypad, loading, retry, so in the FrameLayout the overlays
     * draw above the keypad. setStatus reads all three layers, so it must run after they are
     * inflated. Status starts as IDLE so that the final setStatus(INITIALIZED) is a real change
     * and applies the layer visibilities.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        keypadLayout = (ViewGroup)inflate(context, R.layout.view_keypad, null);
        keypadLayout.setVisibility(View.VISIBLE);
        addView(keypadLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = inflate(context, R.layout.view_loading, null);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        retryView = inflate(context, R.layout.view_retry, null);
        retryView.setVisibility(View.GONE);
        addView(retryView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        numericButtons[0] = (ImageView)keypadLayout.findViewById(R.id.button_0);
        numericButtons[1] = (ImageView)keypadLayout.findViewById(R.id.button_1);
        numericButtons[2] = (ImageView)keypadLayout.findViewById(R.id.button_2);
        numericButtons[3] = (ImageView)keypadLayout.findViewById(R.id.button_3);
        numericButtons[4] = (ImageView)keypadLayout.findViewById(R.id.button_4);
        numericButtons[5] = (ImageView)keypadLayout.findViewById(R.id.button_5);
        numericButtons[6] = (ImageView)keypadLayout.findViewById(R.id.button_6);
        numericButtons[7] = (ImageView)keypadLayout.findViewById(R.id.button_7);
        numericButtons[8] = (ImageView)keypadLayout.findViewById(R.id.button_8);
        numericButtons[9] = (ImageView)keypadLayout.findViewById(R.id.button_9);

        deleteButton = keypadLayout.findViewById(R.id.button_delete);
        doneButton = keypadLayout.findViewById(R.id.button_done);

        retryMessage = (TextView)retryView.findViewById(R.id.message);
        retryButton = retryView.findViewById(R.id.button_retry);

        if (attrs != null) {
            // Only animationEnabled is read, and its default is the field's initial true.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KeyPadView, defStyleAttr, defStyleRes);
            try {
                animationEnabled = a.getBoolean(R.styleable.KeyPadView_animationEnabled, animationEnabled);
            } finally {
                a.recycle();
            }
        }

        this.defaultWidth = getResources().getDimensionPixelSize(R.dimen.keypad_default_width);
        this.defaultHeight = getResources().getDimensionPixelSize(R.dimen.keypad_default_height);

        OnClickAdapter onClickAdapter = new OnClickAdapter();
        for (ImageView button : numericButtons) {
            button.setOnClickListener(onClickAdapter);
        }
        deleteButton.setOnClickListener(onClickAdapter);
        doneButton.setOnClickListener(onClickAdapter);

        // The retry layout may have no retry button. A tap re-prepares only in ERROR, so taps
        // while PREPARING do nothing.
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == Status.ERROR) {
                        prepareKeyboard();
                    }
                }
            });
        }

        setStatus(Status.INITIALIZED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Parent has told us how big to be. So be it.
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(defaultWidth, widthSize);
        } else {
            //Be whatever you want
            width = defaultWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Parent has told us how big to be. So be it.
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(defaultHeight, heightSize);
        } else {
            //Be whatever you want
            height = defaultHeight;
        }

        //MUST CALL THIS
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

    }

    /**
     * Decides whether onKeyboardPrepared keeps the button images and whether setSequence draws
     * entered digits with them.
     */
    public abstract boolean isObfuscated();

    /**
     * Called by getCode with the current raw digit string from getSequence.
     */
    protected abstract T parseSequence(String sequence);

    /**
     * Called from onKey after the key has been applied; at most one of the three callbacks fires
     * per key.
     */
    public interface OnKeypadActionListener<T> {

        void onDone(AbstractKeypadView keypadView, T code);

        void onEmptyBack(AbstractKeypadView keypadView);

        /**
         * The sizes are the effective limits after MASK_SIZE and UNDEFINED_SIZE are resolved, not
         * the stored ones.
         */
        void onValidationError(AbstractKeypadView keypadView, int sequenceSize, int minSize, int maxSize);
    }

    public OnKeyListener getKeyListener() {
        return keyListener;
    }

    public void setKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public KeypadListener getKeypadListener() {
        return keypadListener;
    }

    public void setKeypadListener(KeypadListener keypadListener) {
        this.keypadListener = keypadListener;
    }

    public OnKeypadActionListener<T> getKeypadActionListener() {
        return keypadActionListener;
    }

    public void setKeypadActionListener(OnKeypadActionListener<T> keypadActionListener) {
        this.keypadActionListener = keypadActionListener;
    }

    public void show() {
        show(null);
    }

    public void show(TextView textView) {
        show(textView, 0);
    }

    /**
     * A size of 0 leaves both limits undefined.
     */
    public void show(TextView textView, int size) {
        show(textView, size, size);
    }

    public void show(TextView textView, int minSize, int maxSize) {
        show(textView, null, minSize, maxSize);
    }

    /**
     * A minimum of 0 and a maximum of MASK_SIZE cap the entry at the mask length when the mask is
     * non-empty.
     */
    public void show(TextView textView, String mask) {
        show(textView, mask, 0, MASK_SIZE);
    }

    public void show(TextView textView, String mask, int size) {
        show(textView, mask, size, size);
    }

    /**
     * The opened callback fires on every call, even when the keypad is already showing. The
     * keyboard is prepared only on the first show, while the status is still INITIALIZED.
     */
    public void show(TextView textView, String mask, int minSize, int maxSize) {
        if (keypadListener != null) {
            keypadListener.onKeypadOpened();
        }

        if (status == Status.INITIALIZED) {
            prepareKeyboard();
        }
        // The binding is replaced unless every argument is "empty". For example, show() passes
        // null, null, 0, 0, so it keeps the previous target, mask and limits, while a non-null
        // mask or any size replaces all four fields together.
        if (((textView != null) && (textView != this.textView)) || mask != null || minSize != UNDEFINED_SIZE || maxSize != UNDEFINED_SIZE) {
            this.textView = textView;
            this.mask = (mask != null ? mask : "");
            this.minSize = minSize;
            this.maxSize = maxSize;
        }

        // Runs only when not already visible. It first hides the system soft keyboard using this
        // view's window token so it does not overlap the keypad.
        if (getVisibility() != View.VISIBLE) {
            InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);

            // The animation is loaded once and reused. The view is set INVISIBLE so it takes
            // layout space during the slide-in, and onAnimationEnd makes it VISIBLE only if
            // nothing hid it in the meantime, so a hide() during the animation leaves it GONE.
            if (animationEnabled) {
                if (animation == null) {
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (getVisibility() == View.INVISIBLE) {
                                setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                setVisibility(INVISIBLE);
                startAnimation(animation);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides at once without animation, using GONE so the keypad frees its layout space.
     */
    public void hide() {
        if (keypadListener != null) {
            keypadListener.onKeypadClosed();
        }
        setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Every visibility change, including those from show and hide, passes through here to keep the
     * visible flag in sync.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        visible = (visibility == View.VISIBLE);
    }

    public TextView getTextView() {
        return textView;
    }

    public final T getCode() {
        return parseSequence(getSequence());
    }

    /**
     * Goes through setSequence, so the target's tag and text are cleared too. reset() only clears
     * fields and leaves the target's text as it is.
     */
    public void clear() {
        setSequence("");
    }

    public void reset() {
        textView = null;
        sequence = "";
        mask = "";
        minSize = UNDEFINED_SIZE;
        maxSize = UNDEFINED_SIZE;
    }

    public void reload() {
        setStatus(Status.IDLE);
        numericButtonImages = null;
        resizedNumericButtonImages = null;
        numericButtonImageSize = 0;
        for (ImageView button : numericButtons) {
            button.setImageResource(0);
        }
        reset();

        setStatus(Status.INITIALIZED);
        prepareKeyboard();
    }

    /**
     * The loading overlay stays until onKeyboardPrepared or onKeyboardError changes the status.
     */
    protected void prepareKeyboard() {
        setStatus(Status.PREPARING);
    }

    protected void onKeyboardPrepared(List<Bitmap> images) {
        // Image i goes to button i. Extra images are ignored, and with fewer images the remaining
        // buttons keep their current image.
        final int size = Math.min(numericButtons.length, images.size());

        // The array length follows the number of images, and setSequence scales exactly that many.
        numericButtonImages = (isObfuscated() ? new Bitmap[size] : null);
        for (int i = 0; i < size; i++) {
            Bitmap image = images.get(i);
            setButtonImage(numericButtons[i], image);
            if (numericButtonImages != null) {
                numericButtonImages[i] = image;
            }
        }

        setStatus(Status.READY);
    }

    /**
     * The retry layout may lack a message view; the status still switches to ERROR so the retry
     * layer shows.
     */
    protected void onKeyboardError(String errorMessage) {
        if (retryMessage != null) {
            retryMessage.setText(errorMessage);
        }
        setStatus(Status.ERROR);
    }

    protected void onKey(int key) {
        String seq = getSequence();
        String mask = getMask();
        int caret = getCaretPosition();

        if (mask == null) {
            mask = "";
        }

        // Effective limits, for example: a MASK_SIZE minimum with a 5-character mask gives 5, and
        // a stored maximum of 4 with a minimum of 6 gives max(6, 4) = 6, so the maximum never
        // falls below the minimum. A maximum of 0 gives Integer.MAX_VALUE.
        int minSize = (this.minSize == MASK_SIZE && mask.length() > 0) ? mask.length() : Math.max(this.minSize, UNDEFINED_SIZE);
        int maxSize = (this.maxSize == MASK_SIZE && mask.length() > 0) ? mask.length() : (this.maxSize > UNDEFINED_SIZE ? Math.max(minSize, this.maxSize) : Integer.MAX_VALUE);

        boolean entryIsEmpty = false;
        boolean doneRequested = false;
        boolean sizeValidationError = false;

        switch (key) {
            case OnKeyListener.KEYCODE_DONE:
                // Done succeeds only when the length is within the limits; otherwise the sequence
                // is left as it is and the error is reported.
                if (seq.length() < minSize || seq.length() > maxSize) {
                    sizeValidationError = true;
                } else {
                    doneRequested = true;
                }
                break;
            case OnKeyListener.KEYCODE_DELETE:
                // With nothing before the caret, delete is reported as an empty back, even if
                // digits follow the caret. Otherwise the character before the caret is removed;
                // for example "1234" with the caret at 2 becomes "134" with the caret at 1.
                if (caret <= 0) {
                    entryIsEmpty = true;
                } else {
                    seq = seq.substring(0, caret - 1) + seq.substring(caret);
                    String mask2 = seq;
                    setSequence(mask2, caret - 1);
                }
                break;
            default:
                // A digit is inserted at the caret; for example "12" with the caret at 1 and key 7
                // becomes "172" with the caret at 2. At the maximum length the key is dropped
                // without a callback.
                if (seq.length() < maxSize) {
                    String mask3 = seq;
                    String mask4 = mask3.substring(0, caret) + key + mask3.substring(caret);
                    setSequence(mask4, caret + 1);
                }
                break;
        }

        // The raw key listener hears every key, including dropped digits and failed done requests.
        if (keyListener != null) {
            keyListener.onKey(this, key);
        }

        if (keypadActionListener != null) {
            if (doneRequested) {
                // getCode re-reads the sequence, which is unchanged by a done key.
                keypadActionListener.onDone(this, getCode());
            }
            if (entryIsEmpty) {
                keypadActionListener.onEmptyBack(this);
            }
            if (sizeValidationError) {
                keypadActionListener.onValidationError(this, seq.length(), minSize, maxSize);
            }
        }
    }

    /**
     * A non-empty String tag on the target takes priority. Because the tag lives on each TextView,
     * switching targets brings back that target's own entry.
     */
    public String getSequence() {
        String seq = "";
        if (textView != null) {
            Object seqObj = textView.getTag(R.id.keypad_sequence);
            seq = (seqObj instanceof String ? (String)seqObj : "");
        }
        if (!seq.isEmpty()) {
            return seq;
        }
        return sequence;
    }

    /**
     * Defaults to the end of the sequence. Only an EditText selection start inside the sequence
     * moves it; a start of -1 or at the end keeps the caret at the end.
     */
    private int getCaretPosition() {
        int caret = getSequence().length();
        if (textView instanceof EditText) {
            int selStart = textView.getSelectionStart();
            if (selStart >= 0 && selStart < caret) {
                caret = selStart;
            }
        }
        return caret;
    }

    /**
     * Sets only the field, without updating the display. getSequence ignores it while the target
     * holds a non-empty tag.
     */
    public void forceSequence(String value) {
        sequence = value;
    }

    public void setSequence(String value) {
        setSequence(value, value.length());
    }

    /**
     * The raw entry goes to the tag and the masked form to the text view. The internal field
     * always follows, so an entry cleared to empty doesn't fall back to an earlier one.
     */
    public void setSequence(String value, int caretPos) {
        // Without a target only the field is kept.
        sequence = value;
        if (textView != null) {
            textView.setTag(R.id.keypad_sequence, value);

            // A masked position replaces the digit rather than shifting it, so the output has the
            // same length as the value. For example, value "123" with mask "X  " shows "X23".
            // hasDigits records whether any entered digit is visible.
            boolean hasDigits = false;
            StringBuilder maskedValue = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                if (mask != null && i < mask.length() && mask.charAt(i) != ' ') {
                    maskedValue.append(mask.charAt(i));
                } else {
                    maskedValue.append(value.charAt(i));
                    hasDigits = true;
                }
            }

            String finalValue = maskedValue.toString();
            // Scaling is redone only when the text size differs from the last one. Each image
            // keeps its aspect ratio; for example, 40x80 at a text size of 30 becomes 15x30.
            if (isObfuscated()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(finalValue);
                if (hasDigits) {
                    float textSize = textView.getTextSize();
                    if (textSize != numericButtonImageSize) {
                        if (resizedNumericButtonImages == null || resizedNumericButtonImages.length != numericButtonImages.length) {
                            resizedNumericButtonImages = new Bitmap[numericButtonImages.length];
                        }
                        for (int i = 0; i < numericButtonImages.length; i++) {
                            Bitmap image = numericButtonImages[i];
                            float width = textSize * image.getWidth() / (float)image.getHeight();
                            resizedNumericButtonImages[i] = Bitmap.createScaledBitmap(image, (int)width, (int)textSize, false);
                        }
                        numericButtonImageSize = textSize;
                    }
                    // For each digit, every occurrence outside a masked position gets an image
                    // span, so digit characters that come from the mask stay as text. Each match
                    // sets start to its index, and the loop's increment moves past it.
                    for (int i = 0; i < resizedNumericButtonImages.length; i++) {
                        String token = String.valueOf(i);
                        for (int start = 0; start < finalValue.length(); start++) {
                            start = finalValue.indexOf(token, start);
                            if (start < 0) {
                                break;
                            } else if (mask==null || start>=mask.length() || mask.charAt(start)==' ') {
                                builder.setSpan(new ImageSpan(getContext(), resizedNumericButtonImages[i], ImageSpan.ALIGN_BASELINE), start, start + token.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                textView.setText(builder);
            } else {
                textView.setText(finalValue);
            }
            // Asks for a redraw from any thread.
            textView.postInvalidate();
            // Puts the EditText cursor at the new caret, which getCaretPosition reads on the next
            // key.
            if (textView instanceof EditText) {
                ((EditText)textView).setSelection(caretPos);
            }
        } else {
            sequence = value;
        }
    }

    public String getMask() {
        return mask;
    }

    private void setMask(String value) {
        this.mask = value;
    }

    public int getMinSize() {
        return minSize;
    }

    private void setMinSize(int value) {
        this.minSize = value;
    }

    public int getMaxSize() {
        return maxSize;
    }

    private void setMaxSize(int value) {
        this.maxSize = value;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Only a real change updates the layers. The keypad always stays visible beneath them, and at
     * most one overlay is shown: loading while PREPARING and retry on ERROR.
     */
    private void setStatus(Status status) {
        if (this.status != status) {
            this.status = status;
            keypadLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(status == Status.PREPARING ? View.VISIBLE : View.GONE);
            retryView.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Scales to a 16 dp square with filtering, so the aspect ratio is not kept; a null image
     * leaves the button's current image.
     */
    private void setButtonImage(ImageView button, Bitmap image) {
        if (image != null) {
            final float buttonImageSizeDips = 16;
            int buttonImageSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonImageSizeDips, getResources().getDisplayMetrics()));
            image = Bitmap.createScaledBitmap(image, buttonImageSize, buttonImageSize, true);
            button.setImageBitmap(image);
        }
    }

    /**
     * A single listener shared by all twelve keypad buttons, which finds the key by view identity.
     * Clicks are ignored unless the status is READY.
     */
    private class OnClickAdapter implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (status == Status.READY) {
                for (int i = 0; i < numericButtons.length; i++) {
                    if (view == numericButtons[i]) {
                        onKey(i);
                    }
                }
                if (view == deleteButton) {
                    onKey(OnKeyListener.KEYCODE_DELETE);
                }
                if (view == doneButton) {
                    onKey(OnKeyListener.KEYCODE_DONE);
                }
            }
        }
    }

    public interface KeypadListener {

        void onKeypadOpened();

        void onKeypadClosed();
    }

    public interface OnKeyListener {

        int K_0 = 0;
        int K_1 = 1;
        int K_2 = 2;
        int K_3 = 3;
        int K_4 = 4;
        int K_5 = 5;
        int K_6 = 6;
        int K_7 = 7;
        int K_8 = 8;
        int K_9 = 9;
        /**
         * Negative codes cannot collide with the digit keys, which are passed as their values 0 to
         * 9.
         */
        int KEYCODE_DELETE = -5;
        int KEYCODE_DONE = -4;

        void onKey(AbstractKeypadView keypadView, int key);
    }
}
