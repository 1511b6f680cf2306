/*
 * Button that takes its typeface from a styled attribute and can receive its label through
 * RemoteTextHelper. All constructors go through the three-argument one, which applies the font
 * first and then passes this view to the helper as both view and target.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import io.telvilix.inputcomponents.font.Typefaces

import it.bravetro.app.R
import it.bravetro.app.view.widget.helper.RemoteTextHelper

class CustomButton : AppCompatButton, RemoteTextHelper.IRemoteTextTarget {
  /**
   * Defaulting to the AppCompat button style keeps normal button styling for instances built in
   * code.
   */
  constructor(context: Context) : this(context, null, androidx.appcompat.R.attr.buttonStyle)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.buttonStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyFontFromAttributes(context, attrs)
    RemoteTextHelper(this, this, attrs)
  }

  private fun applyFontFromAttributes(context: Context, attrs: AttributeSet?) {
    val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)
    val fontTypefaceString = a.getString(R.styleable.CustomTextView_fontTypefaceString)
    // When Typefaces.get returns null, the typeface from the style is kept.
    Typefaces.get(this.context, fontTypefaceString)?.let { typeface = it }
    a.recycle()
  }

  override fun setRemoteText(label: CharSequence) {
    text = label
  }

  /**
   * Reports the label as set once the button has non-empty text, whether it came from XML or from
   * code.
   */
  override fun isAlreadySet(): Boolean = !text.isNullOrEmpty()
}
