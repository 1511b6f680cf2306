/*
 * Turns HTML text in a TextView into clickable links. A text watcher installed at construction
 * re-parses the text whenever it looks like HTML and swaps every URLSpan for a ClickableSpan. That
 * span first offers the URL to the optional OnLinkClickListener and otherwise opens http or https
 * URLs in the in-app web view. setListener can be called at any time, because the span reads the
 * listener field only when a link is clicked.
 */
package it.bravetro.app.view.widget.helper

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView

import androidx.core.text.HtmlCompat

import io.telvilix.inputcomponents.listener.SimpleTextWatcher

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.utils.HtmlUtils
import it.bravetro.app.view.navigation.NavActivity

class LinkInterceptorHelper(private val textView: TextView) {

    fun interface OnLinkClickListener {
        fun onLinkClick(url: String): Boolean
    }

    interface ILinkInterceptor {
        fun setOnLinkClickListener(listener: OnLinkClickListener)
    }

    private var listener: OnLinkClickListener? = null

    init {
        textView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(text: Editable?) {
                text ?: return
                // The watcher is removed while handleUrlClicks calls setText, so that setText does
                // not re-enter afterTextChanged; it is added back afterwards to catch later
                // changes.
                textView.removeTextChangedListener(this)
                if (with(HtmlUtils) { text.toString().isHtml() }) textView.handleUrlClicks()
                textView.addTextChangedListener(this)
            }
        })
    }

    fun setListener(listener: OnLinkClickListener) {
        this.listener = listener
    }

    fun TextView.handleUrlClicks() {
        with(text.toString()) {
            val html =
                HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val strBuilder = SpannableStringBuilder.valueOf(SpannableString.valueOf(html))
            strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java).forEach { urlSpan ->
                strBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // A true return from the listener means the click is handled. With no
                            // listener or a false return, only network URLs open, so other schemes
                            // do nothing.
                            if (listener?.onLinkClick(urlSpan.url) != true && URLUtil.isNetworkUrl(
                                    urlSpan.url)) NavActivity.startWebView(
                                context,
                                UrlInfo(
                                    url = urlSpan.url)
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = true
                        }
                    }, strBuilder.getSpanStart(urlSpan), strBuilder.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Removing the original URLSpan leaves only the ClickableSpan added above on that
                // range.
                strBuilder.removeSpan(urlSpan)
            }

            // replace bullet spans with ones using a 20px gap
            strBuilder.getSpans(0, strBuilder.length, BulletSpan::class.java).forEach { bulletSpan ->
                strBuilder.setSpan(
                    BulletSpan(20), strBuilder.getSpanStart(bulletSpan), strBuilder.getSpanEnd(bulletSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                strBuilder.removeSpan(bulletSpan)
            }

            setText(strBuilder)
            // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
            // links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
