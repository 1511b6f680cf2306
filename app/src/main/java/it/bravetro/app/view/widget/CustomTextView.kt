/*
 * Text view that reads a typeface and an underline flag from XML, takes remote labels through
 * RemoteTextHelper and forwards link taps to a LinkInterceptorHelper. The underlined flag is
 * shared state: once it is on, every later setText wraps the text in an underline span. It is
 * turned on by attaching a click listener (unless skipped) or by a remote label arriving while
 * listeners exist. Long clicks request focus first, and any throwable is swallowed with the click
 * reported as handled.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import io.telvilix.inputcomponents.font.Typefaces

import it.bravetro.app.R
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import it.bravetro.app.view.widget.helper.RemoteTextHelper

class CustomTextView : AppCompatTextView, RemoteTextHelper.IRemoteTextTarget, LinkInterceptorHelper.ILinkInterceptor {
  private var linkInterceptorHelper: LinkInterceptorHelper
  /**
   * After construction this is only ever set to true, so underlining can be switched on but never
   * off.
   */
  private var underlined: Boolean = false

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)
    setTypefaceString(a.getString(R.styleable.CustomTextView_fontTypefaceString))
    underlined = a.getBoolean(R.styleable.CustomTextView_nhaaUnderline, false)
    a.recycle()
    RemoteTextHelper(this, this, attrs)

    linkInterceptorHelper = LinkInterceptorHelper(this)
  }

  override fun setOnClickListener(l: OnClickListener?) {
    // Underlines the text already shown; the flag then makes every later setText underline too.
    this.text = underlineText(this.text)
    underlined = true
    super.setOnClickListener(l)
  }

  fun setOnClickListener(
    skipUnderline: Boolean,
    l: OnClickListener?,
  ) {
    // Passing true keeps the text plain while still making it clickable.
    if (!skipUnderline) {
      this.text = underlineText(this.text)
      underlined = true
    }
    super.setOnClickListener(l)
  }

  fun setTypefaceString(fontTypefaceString: String?) {
    Typefaces.get(context, fontTypefaceString)?.let { typeface = it }
  }

  override fun setText(
    text: CharSequence?,
    type: BufferType?,
  ) {
    super.setText(if (underlined) underlineText(text) else text, type)
  }

  override fun setRemoteText(label: CharSequence) {
    // A view that already has a listener gets an underlined label even with the flag off, as after
    // setOnClickListener(true, l).
    if (hasOnClickListeners()) underlined = true
    text = if (underlined) underlineText(label) else label
  }

  override fun isAlreadySet(): Boolean = !text.isNullOrEmpty()

  override fun setOnLinkClickListener(listener: LinkInterceptorHelper.OnLinkClickListener) {
    linkInterceptorHelper.setListener(listener)
  }

  override fun performLongClick(): Boolean =
    try {
      requestFocus()
      super.performLongClick()
    } catch (t: Throwable) {
      true
    }

  override fun performLongClick(
    x: Float,
    y: Float,
  ): Boolean =
    try {
      requestFocus()
      super.performLongClick(x, y)
    } catch (t: Throwable) {
      true
    }

  fun underlineText(text: CharSequence?): SpannableString {
    // A null text becomes an empty string, so the span then covers 0 to 0.
    val spannableString = SpannableString(text ?: "")
    // The span always covers the whole string; for "Info" it runs from 0 to 4.
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    return spannableString
  }
}
