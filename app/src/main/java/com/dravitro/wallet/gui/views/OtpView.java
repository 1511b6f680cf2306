/*
 * EditText for numeric one-time codes that draws its own content instead of calling super.onDraw:
 * one underlined slot per expected digit, plus a blinking text cursor over the next empty slot.
 * otpSize comes from XML (default 6) and also caps input through a LengthFilter, so the number of
 * slots drawn matches the length accepted. A main-looper Handler flips drawCursor every 500 ms,
 * and attaching or detaching the view clears and restarts that loop. getOtp returns the raw
 * entered text.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravitro.wallet.gui.R;

public class OtpView extends AppCompatEditText {

    private Paint sectorPaint, textPaint;
    private Paint cursorPaint;
    private Rect bounds;
    private int otpSize;
    private int textColor;
    private int hiddenTextColor;
    private int lineColor;
    private int highlightedLineColor;
    private String hiddenCharacter;
    private String cursorCharacter;
    private boolean drawCursor;
    private final Handler blinkHandler = new Handler(Looper.getMainLooper());

    public OtpView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    protected void onDraw(Canvas canvas){

        String otpInput = getText().toString();
        int otpLen = otpInput.length();
        // Make the Otp string the exact size
        int OtpCurSize = otpInput.length();
        // Pads to otpSize characters: the first missing slot gets " " and the rest get
        // hiddenCharacter. Example: otpSize 6 and "12" give 2 + 4 = 6 characters.
        for (int i = 0; i < otpSize - OtpCurSize; i++){
            if (i == 0){
                otpInput += " ";
                continue;
            }
            otpInput += hiddenCharacter;
        }

        // Calc the Otp curors positions
        float padding = dpToPx(10);
        // Sizes n slots and n−1 gaps to fill the width: n·slot + (n−1)·padding = W. Example:
        // W=600, n=6, padding=30 gives 100−30+5 = 75 per slot and a 105 step; W/n is integer
        // division.
        float cursorSize = (getMeasuredWidth()/otpSize) - padding + padding/otpSize;
        float cursorDelta = cursorSize + padding;
        // Left edge of the first empty slot; when every slot is filled it lies just past the last
        // slot, so no slot is highlighted.
        float highlightedPos = otpLen * cursorDelta;

        // Draw the Otp string
        for (int i = 0; i < otpSize; i++){

            float pos = i * cursorDelta;
            String curChar = otpInput.substring(i, i+1);

            // hiddenCharacter is a space here, so every padding slot matches and is drawn in
            // hiddenTextColor at 2.5× the text size.
            if (curChar.contentEquals(hiddenCharacter)){
                textPaint.setColor(hiddenTextColor);
                textPaint.setTextSize(getTextSize() * 2.5f);
            }

            else {
                textPaint.setColor(textColor);
                textPaint.setTextSize(getTextSize());
            }

            // Exact float comparison holds because pos and highlightedPos use the same expression,
            // i·cursorDelta, when i equals otpLen.
            if (pos == highlightedPos)
                sectorPaint.setColor(highlightedLineColor);
            else
                sectorPaint.setColor(lineColor);

            // Compute socket width and height
            textPaint.getTextBounds(curChar, 0, 1, bounds);
            float width = bounds.width();
            float height = bounds.height();

            // Compute socket align
            float textPos = pos + cursorSize/2 - width/2;
            // Puts the glyph's vertical centre at the view's middle; hidden characters are pushed
            // down one more glyph height.
            float offset = height/2 + getMeasuredHeight()/2f;
            if (curChar.contentEquals(hiddenCharacter))
                offset += height;

            // Draw the character
            canvas.drawText(curChar, textPos, offset , textPaint);

            // Draw the socket
            canvas.drawLine(pos,
                    getMeasuredHeight() - 1,
                    pos + cursorSize,
                    getMeasuredHeight() - 1,
                    sectorPaint);
        }

        // On the off phase a space is drawn, so the cursor vanishes for that half-cycle.
        String cursor = drawCursor?this.cursorCharacter:" ";
        // Get the width and the height of the cursor
        cursorPaint.getTextBounds(cursor, 0, 1, bounds);
        float cursorWidth = bounds.width();
        float cursorheight = bounds.height();

        // Draw the Otp cursor
        canvas.drawText(cursor,
                highlightedPos + cursorSize / 2 - cursorWidth/2,
                getMeasuredHeight()/2f + cursorheight/4,
                cursorPaint);
    }

    public String getOtp(){
        return getText().toString();
    }

    private void init(Context context, AttributeSet attrs, int defStyle){

        // Set the mini padding by default
        setPadding(0, 0, 0, 0);
        // Numeric input only
        setInputType(InputType.TYPE_CLASS_NUMBER);

        // Start blinking the cursor
        startBlinking();



        int cursorColor;

        // Get the attributes
        if (attrs != null) {
            final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.OtpView, defStyle, 0);

            try {
                // Defaults to 6 slots when the attribute is absent, the same as the no-attribute
                // path.
                otpSize = styledAttributes.getInt(R.styleable.OtpView_otp_size, 6);
                hiddenTextColor = styledAttributes.getColor(R.styleable.OtpView_otp_hiddenCharacterColor, Color.LTGRAY);
                lineColor = styledAttributes.getColor(R.styleable.OtpView_otp_lineColor, Color.LTGRAY);
                // The highlight and cursor colours default to the text colour in effect at
                // construction.
                highlightedLineColor = styledAttributes.getColor(R.styleable.OtpView_otp_highlightedLineColor, getCurrentTextColor());
                cursorColor = styledAttributes.getColor(R.styleable.OtpView_otp_cursorColor, getCurrentTextColor());
            } finally {
                styledAttributes.recycle();
            }
        }

        else{
            otpSize = 6;
            hiddenTextColor = Color.LTGRAY;
            lineColor = Color.LTGRAY;
            highlightedLineColor = getCurrentTextColor();
            cursorColor = getCurrentTextColor();
        }

        textColor = getCurrentTextColor();
        hiddenCharacter = " ";
        // The cursor glyph drawn at highlightedPos on each "on" phase.
        cursorCharacter = "|";

        // Init the drawing utils
        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPaint.setColor(lineColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        textPaint.setFakeBoldText(true);
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(cursorColor);
        cursorPaint.setTextSize(getTextSize());
        bounds = new Rect();

        // Set the input filter
        setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(otpSize)
        });
    }

    /**
     * Toggles the cursor every 500 ms on the main looper and reposts itself each time. The loop
     * stops when the view is detached and starts again when it is attached.
     */
    private void startBlinking(){
        Handler handler = blinkHandler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Flipped on the main thread; postInvalidate triggers onDraw, and startBlinking
                // reposts the next toggle 500 ms later.
                drawCursor = !drawCursor;
                postInvalidate();
                startBlinking();
            }
        }, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops pending toggles first, so only one blink loop runs after attaching.
        blinkHandler.removeCallbacksAndMessages(null);
        startBlinking();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting toggle so it does not keep running once the view is detached.
        blinkHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private float dpToPx(float dp){
        // Converts by display density; for example, 10 dp at density 2.0 gives 20 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }
}
