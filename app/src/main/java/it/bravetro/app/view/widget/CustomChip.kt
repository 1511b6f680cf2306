/*
 * Material chip whose accessibility descriptions come from its text. Setting the text also sets
 * the content description, which gets the filter prefix, and appends the text to the close icon
 * description read from XML.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.chip.Chip

import it.bravetro.app.R

class CustomChip
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : Chip(context, attrs, defStyleAttr) {
    init {
      attrs?.let {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomChip)
        closeIconContentDescription = a.getString(R.styleable.CustomChip_closeIconContentDescription)
        a.recycle()
      }
    }

    // Prefixes the description with the filter label unless it already starts with it
    override fun setContentDescription(contentDescription: CharSequence?) {
      val ceStart = context.getString(R.string.alt_text_filter)

      // Only the first space-separated word is compared, so "X Y" with prefix "X" is kept
      // unchanged, while "Y" becomes "X Y".
      val labelStarter = contentDescription?.split(" ")?.first()

      super.setContentDescription(if (labelStarter != ceStart) "$ceStart $contentDescription" else contentDescription)
    }

    override fun setText(
      text: CharSequence?,
      type: BufferType?,
    ) {
      // Runs before super.setText, so the description passes through the prefixing override above.
      contentDescription = text
      super.setText(text, type)
      // Appends to whatever close icon description is already held, such as the XML value.
      closeIconContentDescription = "$closeIconContentDescription $text"
    }
  }
