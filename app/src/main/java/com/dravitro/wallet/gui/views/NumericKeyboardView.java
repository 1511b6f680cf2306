/*
 * On-screen PIN pad that inflates its own layout of ten digit images plus delete and done
 * controls, and routes every tap through one shared click adapter into onKey. onKey builds the
 * pincode one digit at a time up to the mask's length, shows the digits entered as mask bullets in
 * editHint, and reports to the OnNumericKeyboardActionListener either on a complete PIN at done or
 * on delete with nothing entered. init must call initKeyboard before applying styled attributes,
 * because the text views it fills are looked up there. show slides the pad in while hiding the
 * system soft keyboard; hide removes it at once.
 */
package com.dravitro.wallet.gui.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.dravitro.wallet.gui.R;

public class NumericKeyboardView extends LinearLayout {

    /**
     * The array index is the digit each button enters, because the click adapter passes the index
     * straight to onKey as the key code.
     */
    private ImageView[] numericButtons = new ImageView[10];
    private View deleteButton;
    private TextView doneButton;
    private TextView editHint;
    private TextView keyboardInfo;
    private TextView keyboardTitle;

    private Context context;
    private OnNumericKeyboardActionListener listener;

    /**
     * Digits entered so far, never longer than pincodeMask.
     */
    private String pincode = "";
    /**
     * The mask's length (4) fixes the PIN length, and its prefix of that length is shown as
     * progress.
     */
    private String pincodeMask = "••••";
    /**
     * Created on the first show call and reused afterwards, along with its end listener.
     */
    private Animation animation;

    public NumericKeyboardView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public NumericKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public NumericKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public NumericKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Store the context
        this.context = context;

        // Init the keyboard
        initKeyboard();

        // Set the attributes
        if (attrs != null) {
            // Theme attributes are merged with defStyleAttr and defStyleRes so a style can supply
            // the info, title and done texts.
            final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.NumericKeyboardView, defStyleAttr, defStyleRes);

            try {
                // Set the text
                keyboardInfo.setText(styledAttributes.getString(
                        R.styleable.NumericKeyboardView_infoText));
                keyboardTitle.setText(styledAttributes.getString(
                        R.styleable.NumericKeyboardView_titleText));
                doneButton.setText(styledAttributes.getString(
                        R.styleable.NumericKeyboardView_doneButtonText));
            }finally {
                // Recycled in finally so the TypedArray is returned to the pool even if setting a
                // text throws.
                styledAttributes.recycle();
            }
        }

        // Starts with an empty PIN and an empty hint whether or not attributes were given.
        clear();
    }

    public void show(Activity activity){

        // Returns early while already fully visible, so repeated calls do not replay the slide-in.
        if (getVisibility() == VISIBLE)
            return;

        // Closing the keyboard
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any open IME through this view's window token, so the system keyboard does not
        // cover the pad.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        if (animation == null) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The pad becomes VISIBLE only after the slide-in finishes.
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // INVISIBLE keeps the pad's layout space reserved while the animation runs, and the end
        // listener then makes it VISIBLE.
        setVisibility(INVISIBLE);
        startAnimation(animation);
    }

    public void hide(){
        // Hides immediately with no animation and frees the layout space; the next show call
        // animates again because the pad is no longer VISIBLE.
        setVisibility(GONE);
    }

    public void clear(){
        // Resets the entered digits without notifying the listener.
        pincode = "";
        editHint.setText("");
    }

    /** Called when a key is pressed. */
    protected void onKey(int primaryCode) {
        // KEYCODE_DELETE and KEYCODE_DONE are negative constants, so they cannot collide with
        // digit codes 0 to 9.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {

            if (pincode.length() > 0){
                // Example: "123" becomes "12" and the hint shows the first two bullets, "••".
                pincode = pincode.substring(0, pincode.length() - 1);
                editHint.setText(pincodeMask.substring(0, pincode.length()));
            }

            else{
                // Delete with nothing entered is passed to the listener, for example to go back.
                if (listener != null)
                    listener.onEmptyBack(this);
            }

        } else if (primaryCode == Keyboard.KEYCODE_DONE){

            // Only a PIN of exactly the mask's length, four digits, reaches onDone; an empty or
            // partial PIN only shows a short toast.
            if (pincode.length() == 0)
                Toast.makeText(context, "Inserisci il tuo PIN Code", Toast.LENGTH_SHORT).show();
            else if (pincode.length() != pincodeMask.length())
                Toast.makeText(context, "Inserisci un PIN Code valido", Toast.LENGTH_SHORT).show();
            else if (listener != null)
                listener.onDone(this, pincode);
        }

        else {
            // Extra digits past the mask's length are ignored. Example: onKey(7) with "12" gives
            // "127" and the hint "•••".
            if (pincode.length() < pincodeMask.length()) {
                pincode += primaryCode;
                editHint.setText(pincodeMask.substring(0, pincode.length()));
            }
        }
    }

    public void setOnNumericKeyboardActionListener(OnNumericKeyboardActionListener listener){
        this.listener = listener;
    }

    private void initKeyboard(){
        // Inflated without a parent, then added explicitly with MATCH_PARENT params at the end of
        // this method.
        LinearLayout v = (LinearLayout) inflate(context, R.layout.layout_numeric_keyboard, null);

        editHint = v.findViewById(R.id.edit_hint);
        keyboardInfo = v.findViewById(R.id.keyboard_info);
        keyboardTitle = v.findViewById(R.id.keyboard_title);
        numericButtons[0] = v.findViewById(R.id.button_0);
        numericButtons[1] = v.findViewById(R.id.button_1);
        numericButtons[2] = v.findViewById(R.id.button_2);
        numericButtons[3] = v.findViewById(R.id.button_3);
        numericButtons[4] = v.findViewById(R.id.button_4);
        numericButtons[5] = v.findViewById(R.id.button_5);
        numericButtons[6] = v.findViewById(R.id.button_6);
        numericButtons[7] = v.findViewById(R.id.button_7);
        numericButtons[8] = v.findViewById(R.id.button_8);
        numericButtons[9] = v.findViewById(R.id.button_9);
        deleteButton = v.findViewById(R.id.button_delete);
        doneButton = v.findViewById(R.id.button_done);

        // Each digit drawable is decoded and rescaled to a fixed pixel size by setButtonImage.
        setButtonImage(numericButtons[0], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_0));
        setButtonImage(numericButtons[1], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_1));
        setButtonImage(numericButtons[2], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_2));
        setButtonImage(numericButtons[3], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_3));
        setButtonImage(numericButtons[4], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_4));
        setButtonImage(numericButtons[5], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_5));
        setButtonImage(numericButtons[6], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_6));
        setButtonImage(numericButtons[7], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_7));
        setButtonImage(numericButtons[8], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_8));
        setButtonImage(numericButtons[9], BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.k_9));

        OnClickAdapter onClickAdapter = new OnClickAdapter();
        // A single adapter serves every control; it tells them apart by reference.
        for (ImageView v1 : numericButtons){
            v1.setOnClickListener(onClickAdapter);
        }

        deleteButton.setOnClickListener(onClickAdapter);
        doneButton.setOnClickListener(onClickAdapter);

        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void setButtonImage(ImageView view, Bitmap sourceBitmap) {
        // Low-density screens get 38×48 px digit images and all others 64×80 px, scaled without
        // filtering.
        if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW)
            view.setImageBitmap(Bitmap.createScaledBitmap(sourceBitmap, 38, 48,
                    false));
        else
            view.setImageBitmap(Bitmap.createScaledBitmap(sourceBitmap, 64, 80,
                    false));
    }

    private class OnClickAdapter implements OnClickListener{

        @Override
        public void onClick(View view) {
            // Maps the button at index i to onKey(i), so the tapped digit equals its array
            // position.
            for (int i = 0; i < numericButtons.length; i++)
                if (view == numericButtons[i])
                    onKey(i);
            if (view == deleteButton)
                onKey(Keyboard.KEYCODE_DELETE);
            if (view == doneButton)
                onKey(Keyboard.KEYCODE_DONE);
        }
    }

    /**
     * Callbacks for a complete PIN at done and for delete on an empty PIN.
     */
    public interface OnNumericKeyboardActionListener{
        void onDone(NumericKeyboardView keyboardView, String pin);
        void onEmptyBack(NumericKeyboardView keyboardView);
    }
}
