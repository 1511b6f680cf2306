/*
 * Draws a numeric one-time-code field as a row of underlined slots, one per digit, with a blinking
 * cursor in the next empty slot. init reads the slot count and colours from the OtpView styleable
 * attributes, or uses fixed defaults, then configures three paints and caps input length at the
 * slot count. onDraw pads the current text to the slot count, spreads the slots across the
 * measured width and paints each character, its underline and the cursor. startBlinking keeps a
 * 500 ms toggle running on the main looper while the view is attached.
 */
package com.dravitro.bravetro_plugin.gui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue

import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.views.OtpView

/**
 * This class always shows a "|" as cursor.
 */
class BravetroOtpView : OtpView {

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    override fun onDraw(canvas: Canvas) {

        // Updates the hidden text
        var updateText = text.toString()
        // Count of characters typed so far; it selects the slot that gets the highlighted
        // underline and the cursor.
        val previousLength = updateText.length
        // Pads the text to otpSize characters; the first pad is a space and later pads are
        // hiddenCharacter, which is also a space, so every empty slot holds a space.
        for (i in 0 until otpSize - updateText.length) {
            updateText += if (i == 0) " " else hiddenCharacter
        }

        // Dimension calculations
        val spacing = dpToPx(18f)
        // Solves n * sectorSize + (n - 1) * spacing = width, so n slots and n - 1 gaps fill the
        // view; width 600, n 6 and spacing 36 px give 100 - 36 + 6 = 70, and 6 * 70 + 5 * 36 =
        // 600. The first division is integer division.
        val sectorSize = measuredWidth / otpSize - spacing + spacing / otpSize
        val sectorSpacing = sectorSize + spacing
        // Left edge of the next empty slot: with 2 digits typed and sectorSpacing 106 it is 212;
        // once every slot is filled it lies past the last slot, so no underline matches it.
        val textCenter = sectorSpacing * previousLength

        // Draw the view
        for (position in 0 until otpSize) {
            val startSector = position * sectorSpacing
            val currentNumber = updateText.substring(position, position + 1)

            // Empty slots are drawn in the hidden colour at 2.5 times the text size; typed digits
            // use the normal colour and size.
            if (currentNumber.contentEquals(hiddenCharacter)) {
                textPaint.color = hiddenTextColor
                textPaint.textSize = textSize * 2.5f
            } else {
                textPaint.color = otpTextColor
                textPaint.textSize = textSize
            }

            // Both sides are sectorSpacing times an integer, so equality holds exactly for the
            // slot at index previousLength.
            if (startSector == textCenter) {
                sectorPaint.color = highlightedLineColor
            } else {
                sectorPaint.color = lineColor
            }

            textPaint.getTextBounds(currentNumber, 0, 1, bounds)

            val textWidth = bounds.width()
            val textHeight = bounds.height()
            // Centres the glyph vertically and raises it by 10 dp; hidden characters are drawn one
            // glyph height lower.
            val textStartY = measuredHeight / 2f + textHeight / 2f - dpToPx(10f)
            val textStartX = startSector + sectorSize / 2f - textWidth / 2f

            canvas.drawText(
                currentNumber,
                textStartX,
                (if (currentNumber.contentEquals(hiddenCharacter)) {
                    textStartY + textHeight
                } else textStartY),
                textPaint
            )

            // The underline sits 45 raw pixels above the bottom edge, a distance that is not
            // scaled by density.
            canvas.drawLine(
                startSector,
                (measuredHeight - 45).toFloat(),
                startSector + sectorSize,
                (measuredHeight - 45).toFloat(),
                sectorPaint
            )
        }

        // Cursor dimension calculation
        val updateCursor = if (drawCursor) cursorCharacter else " "
        // While drawCursor is false, a space is measured and drawn instead, which gives the off
        // phase of the blink.
        cursorPaint.getTextBounds(updateCursor, 0, 1, bounds)
        val width = bounds.width()
        val height = bounds.height()
        // Centres the cursor glyph horizontally in the slot that starts at textCenter.
        val left = textCenter + sectorSize / 2 - width / 2f
        val start = measuredHeight / 2f + height / 4f - dpToPx(8f)

        // Draw the cursor
        canvas.drawText(updateCursor, left, start, cursorPaint)
    }

    private var hiddenCharacter = " "
    private var cursorCharacter = "|"

    // Cursor blinking behavior stuff
    private var drawCursor = false
    /**
     * Bound to the main looper, so the posted toggles run on the UI thread.
     */
    private val blinkHandler = Handler(Looper.getMainLooper())

    /**
     * Restarts the blink chain, because a toggle that runs while the view is detached schedules no
     * further toggle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startBlinking()
    }

    // Properties
    private var otpSize = 0
    private var otpTextColor = 0
    private var hiddenTextColor = 0
    private var lineColor = 0
    private var highlightedLineColor = 0

    // Paints
    private var sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Colour and size of textPaint are reset for each slot in onDraw.
     */
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scratch rectangle that getTextBounds refills for every glyph and for the cursor.
     */
    private var bounds = Rect()

    /**
     * Initialization method.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        setPadding(0, 0, 0, 0)
        inputType = InputType.TYPE_CLASS_NUMBER
        startBlinking()

        // Assigned on both branches below and used only for cursorPaint.
        val defaultCursorColor: Int

        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.OtpView, defStyle, 0
            )
            try {
                otpSize = array.getInt(R.styleable.OtpView_otp_size, 6)
                hiddenTextColor = array.getColor(R.styleable.OtpView_otp_hiddenCharacterColor, Color.LTGRAY)
                lineColor = array.getColor(R.styleable.OtpView_otp_lineColor, Color.LTGRAY)
                // Highlighted line and cursor colours fall back to the view's current text colour.
                highlightedLineColor = array.getColor(R.styleable.OtpView_otp_highlightedLineColor, currentTextColor)
                defaultCursorColor = array.getColor(R.styleable.OtpView_otp_cursorColor, currentTextColor)
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                array.recycle()
            }
        } else {
            otpSize = 6
            hiddenTextColor = Color.LTGRAY
            lineColor = Color.LTGRAY
            highlightedLineColor = currentTextColor

            defaultCursorColor = currentTextColor
        }

        // Digits are painted in the text colour the view has when init runs.
        otpTextColor = currentTextColor

        // Set up paints
        sectorPaint.strokeWidth = dpToPx(3f)
        sectorPaint.color = lineColor
        textPaint.color = otpTextColor
        textPaint.textSize = textSize
        textPaint.isFakeBoldText = true
        cursorPaint.color = defaultCursorColor
        cursorPaint.textSize = textSize

        // Set some filters, this time only maximum length is enabled
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(otpSize))
    }

    /**
     * Posts a runnable to the handler to blink the cursor.
     */
    private fun startBlinking() {
        // Clears every pending toggle on this handler, so calls from init and onAttachedToWindow
        // never leave two chains running.
        blinkHandler.removeCallbacksAndMessages(null)
        // Each run toggles the cursor, redraws and, while attached, schedules the next run 500 ms
        // later on the main looper.
        blinkHandler.postDelayed({
            drawCursor = !drawCursor
            postInvalidate()
            if (isAttachedToWindow) startBlinking()
            // Animation of the cursor with customized delay.
        }, 500)
    }

    /**
     * Converts dp to pixels.
     *
     * @param dp Self-explaining.
     * @return Converted pixels.
     */
    private fun dpToPx(dp: Float): Float {
        // Multiplies dp by the display density; 18 dp at density 2 gives 36 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, resources.displayMetrics
        )
    }
}
