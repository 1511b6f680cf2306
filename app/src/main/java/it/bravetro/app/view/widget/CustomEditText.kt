/*
 * Edit text that takes its typeface from the same styled attribute as the other custom widgets.
 * Labels supplied through RemoteTextHelper go into its hint, not its text.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import io.telvilix.inputcomponents.font.Typefaces

import it.bravetro.app.R
import it.bravetro.app.view.widget.helper.RemoteTextHelper

class CustomEditText : AppCompatEditText, RemoteTextHelper.IRemoteTextTarget {
  /**
   * Uses the platform edit text style as the default, so instances built in code get the same
   * styling as those inflated from XML.
   */
  constructor(context: Context) : this(context, null, android.R.attr.editTextStyle)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyFontFromAttributes(context, attrs)
    RemoteTextHelper(this, this, attrs)
  }

  private fun applyFontFromAttributes(context: Context, attrs: AttributeSet?) {
    val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)
    val fontTypefaceString = a.getString(R.styleable.CustomTextView_fontTypefaceString)
    Typefaces.get(this.context, fontTypefaceString)?.let { typeface = it }
    a.recycle()
  }

  override fun setRemoteText(label: CharSequence) {
    // Putting the remote label in the hint leaves the user's typed text untouched.
    hint = label
  }

  /**
   * Set status depends on the hint alone, so a hint given in XML counts as already set even when
   * the field is empty.
   */
  override fun isAlreadySet(): Boolean = !hint.isNullOrEmpty()
}
