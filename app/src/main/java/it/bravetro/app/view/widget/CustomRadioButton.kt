/*
 * Radio button with a typeface driven by an attribute, whose label can be supplied through
 * RemoteTextHelper, which receives this view as both view and target.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import io.telvilix.inputcomponents.font.Typefaces

import it.bravetro.app.R
import it.bravetro.app.view.widget.helper.RemoteTextHelper

class CustomRadioButton : RadioButton, RemoteTextHelper.IRemoteTextTarget {

  /**
   * Passes 0 as the default style attribute, unlike the button and edit text, so the two shorter
   * constructors apply no theme style attribute.
   */
  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyFontFromAttributes(context, attrs)
    RemoteTextHelper(this, this, attrs)
  }

  private fun applyFontFromAttributes(context: Context, attrs: AttributeSet?) {
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)
    val fontTypefaceString = a.getString(R.styleable.CustomTextView_fontTypefaceString)
    // When Typefaces.get returns null, the inherited typeface stays in place.
    Typefaces.get(this.context, fontTypefaceString)?.let {
      typeface = it
    }
    a.recycle()
  }

  override fun setRemoteText(label: CharSequence) {
    text = label
  }

  /**
   * Any non-empty text, including text from XML, counts as already set.
   */
  override fun isAlreadySet(): Boolean = !text.isNullOrEmpty()
}
