/*
 * Routes one string to one of two renderers by checking isHtml() on it, and hands both the same
 * styling arguments. Callers can therefore switch content between plain and marked-up text without
 * changing the call site. Only the HTML path uses the link colour and the two link callbacks.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.utils.HtmlUtils.isHtml
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * The app's text. Text holding HTML markup is rendered through [HtmlText], so its links are tappable:
 * [onLinkClickListener] takes them over, otherwise they open in the web view, and [onLinkClick] is
 * told of each tapped link as (title, url). Plain text is a material [Text].
 */
@Composable
fun BravetroText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    linkTextColor: Color? = null,
    onLinkClickListener: LinkInterceptorHelper.OnLinkClickListener? = null,
    onLinkClick: ((title: String, urlLink: String) -> Unit)? = null,
) {
    if (text.isHtml()) {
        // Without linkTextColor, links fall back to BravetroColor.primary_orange, and a null
        // onTextLayout becomes an empty lambda. minLines is not passed on this path, so it shapes
        // only plain text. onLinkClick is wrapped because the title arrives here as nullable:
        // orEmpty() turns a missing title into an empty string, so the caller receives ("", url)
        // for such a link. The listener is handed over unchanged, with no wrapping.
        HtmlText(
            modifier = modifier,
            text = text,
            linkColor = linkTextColor ?: BravetroColor.primary_orange,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout ?: {},
            style = style,
            onLinkClicked = onLinkClick?.let { callback -> { title, url -> callback(title.orEmpty(), url) } },
            listener = onLinkClickListener,
        )
    } else {
        // In the plain branch, linkTextColor, onLinkClickListener and onLinkClick have no effect.
        // minLines is honoured here, and a null onTextLayout again becomes an empty lambda.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout ?: {},
            style = style,
        )
    }
}
