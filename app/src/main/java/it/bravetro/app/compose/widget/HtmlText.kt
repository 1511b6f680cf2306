/*
 * Renders HTML-styled text in Compose with tappable links and inline images. Two entry points take
 * either a string resource, whose styled text is read as a CharSequence, or a raw HTML string
 * parsed by Html.fromHtml. Both convert the result to an AnnotatedString plus a list of image
 * sources and hand them to the AnnotatedString overload. That overload lays out a material3 Text,
 * saves each layout so taps can be mapped to characters, exposes links to accessibility, and turns
 * each image source into inline content. Links are tied together by the "url" annotation tag and
 * images by the "html-image-<source>" inline id, so both sides of each must change together; every
 * link activation ends in onLinkClickedInternal.
 */
package it.bravetro.app.compose.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.NavHostController
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper.OnLinkClickListener

/**
 * Reads the string resource with getText, so styling markup kept in the resource arrives as spans,
 * then renders it through the AnnotatedString overload. It has no listener parameter, so a
 * non-empty link always opens the web view before onLinkClicked runs.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    linkColor: Color = BravetroColor.primary_orange,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline,
    ),
    colorMapping: Map<Color, Color> = mapOf(),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onLinkClicked: ((label: String?, url: String) -> Unit)? = null,
    openInExternalBrowser: Boolean = false,
) {
    val context = LocalContext.current
    // A plain String resource without spans takes the CharSequence branch of toAnnotatedString and
    // yields unstyled text with no images.
    val text = context.resources.getText(textRes)
    // The second component is the list of image sources met during conversion, not the link
    // targets; it feeds the inline image entries.
    val (annotatedString, urls) =
        text.toAnnotatedString(urlSpanStyle = urlSpanStyle, colorMapping = colorMapping)
    HtmlText(
        modifier = modifier,
        annotatedString = annotatedString,
        urls = urls,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
        onLinkClicked = onLinkClicked,
        openInExternalBrowser = openInExternalBrowser,
    )
}

/**
 * Parses the string as HTML, converts its spans, and renders them through the AnnotatedString
 * overload, passing the optional listener on so it can intercept link clicks.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    linkColor: Color = BravetroColor.primary_orange,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline,
    ),
    colorMapping: Map<Color, Color> = mapOf(),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onLinkClicked: ((label: String?, url: String) -> Unit)? = null,
    openInExternalBrowser: Boolean = false,
    listener: OnLinkClickListener? = null,
) {
    // Legacy mode separates block elements with blank lines. No ImageGetter is given, so <img>
    // tags yield ImageSpans whose source is loaded later by BravetroAsyncImage.
    val html = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    // images holds one source per <img> that has one, in text order; their placeholders in
    // annotatedString use the ids html-image-<source>.
    val (annotatedString, images) =
        html.toAnnotatedString(urlSpanStyle = urlSpanStyle, colorMapping = colorMapping)
    HtmlText(
        modifier = modifier,
        annotatedString = annotatedString,
        urls = images,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
        onLinkClicked = onLinkClicked,
        openInExternalBrowser = openInExternalBrowser,
        listener = listener,
    )
}

/**
 * Draws annotatedString as Text. When it holds any "url" annotation, taps on those ranges and
 * accessibility actions open the link; each entry of urls becomes a square inline image one font
 * size wide.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString,
    urls: List<String> = listOf(),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onLinkClicked: ((label: String?, url: String) -> Unit)? = null,
    openInExternalBrowser: Boolean = false,
    listener: OnLinkClickListener? = null
) {
    // Reading the local is wrapped so a failure yields null; clicks then start the web view from
    // the context through NavActivity instead of pushing a nav destination.
    val navController = runCatching {
        localNavController.current
    }.getOrNull()
    // Only the presence of a "url" annotation matters here; it decides whether the gesture and
    // semantics modifiers are attached at all.
    val hasUrl = annotatedString.getStringAnnotations(
        start = 0,
        end = annotatedString.length - 1,
    ).any { it.tag == "url" }
    val context = LocalContext.current
    // Filled by rememberedOnTextLayout after each layout and read at tap time; until the first
    // layout it is null and taps are ignored.
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
    // Recomputed only when annotatedString changes; the ranges give each link's start, end and
    // target for the accessibility actions below.
    val urlRanges = remember(annotatedString) {
        annotatedString.getStringAnnotations("url", 0, annotatedString.lastIndex)
    }
    // pointerInput restarts its gesture block when any key changes, so the handler never uses a
    // stale callback or context. layoutResult is not a key because it is read through its state at
    // each tap.
    val linkModifier = if (hasUrl) {
        Modifier
            .pointerInput(annotatedString, navController, context, openInExternalBrowser, onLinkClicked, listener) {
                // A tap is mapped to a character offset, and the first annotation at that offset
                // carrying the "url" tag opens its link.
                detectTapGestures { position ->
                    layoutResult.value?.getOffsetForPosition(position)?.let { offset ->
                        annotatedString.getStringAnnotations(
                            start = offset,
                            end = offset
                        ).firstOrNull { it.tag == "url" }?.let { range ->
                            if (range.tag == "url") {
                                // The label is the linked text itself; for Read the <a
                                // href="x">terms</a> it is "terms" and the url is x.
                                onLinkClickedInternal(
                                    navController = navController,
                                    context = context,
                                    label = annotatedString.subSequence(range.start, range.end).toString(),
                                    url = range.item,
                                    openInExternalBrowser = openInExternalBrowser,
                                    onLinkClicked = onLinkClicked,
                                    onLinkClickListener = listener,
                                )
                            }
                        }
                    }
                }
            }
            .semantics(mergeDescendants = false) {
                // With exactly one link the whole Text acts as a button for it; with two or more
                // each link gets its own custom action. urlRanges cannot be empty here because
                // hasUrl came from the same range and tag.
                if (urlRanges.size == 1) {
                    role = Role.Button
                    // For a single link over "terms" the spoken label is "Link (terms)".
                    val label = "Link (${annotatedString.subSequence(
                        urlRanges[0].start,
                        urlRanges[0].end
                    )})"
                    onClick(label = label) {
                        onLinkClickedInternal(
                            navController = navController,
                            context = context,
                            label = annotatedString.subSequence(
                                urlRanges[0].start,
                                urlRanges[0].end
                            ).toString(),
                            url = urlRanges[0].item,
                            openInExternalBrowser = openInExternalBrowser,
                            onLinkClicked = onLinkClicked,
                            onLinkClickListener = listener,
                        )
                        // Returning true reports the action as handled to the accessibility
                        // service.
                        true
                    }
                } else {
                    // One action per link in annotation order, each labelled like the single-link
                    // case and opening its own target.
                    customActions = urlRanges.map { range ->
                        val linkText = annotatedString.subSequence(range.start, range.end).toString()
                        CustomAccessibilityAction(
                            label = "Link ($linkText)"
                        ) {
                            onLinkClickedInternal(
                                navController = navController,
                                context = context,
                                label = linkText,
                                url = range.item,
                                openInExternalBrowser = openInExternalBrowser,
                                onLinkClicked = onLinkClicked,
                                onLinkClickListener = listener,
                            )
                            true
                        }
                    }
                }
            }
    } else {
        // Without links no gesture or semantics modifier is added, so the Text keeps its default
        // behaviour.
        Modifier
    }
    // Falls back to the style's font size when none is passed, so images match the text size
    // whichever way it was given.
    val fontSizeOrDefault = fontSize.takeIf { it != TextUnit.Unspecified } ?: style.fontSize
    // The key must equal the id passed to appendInlineContent in the Spanned converter. Entries
    // built here override caller inlineContent with the same key, and a source repeated in urls
    // maps to one entry that serves every placeholder using it.
    val inlineContentWithImages = inlineContent + urls.map { url ->
        "html-image-${url}" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSizeOrDefault,
                height = fontSizeOrDefault,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            )
        ) {
            // The size is converted from text units to dp, so the box is a square one font size
            // wide; Fit keeps the picture's aspect ratio inside it.
            BravetroAsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(with(LocalDensity.current) { fontSizeOrDefault.toDp() }),
                contentScale = ContentScale.Fit,
            )
        }
    }
    // Saves each layout for the tap handler before forwarding it to the caller's onTextLayout; it
    // is rebuilt on every composition.
    val rememberedOnTextLayout: (TextLayoutResult) -> Unit = {
        layoutResult.value = it
        onTextLayout(it)
    }
    // The caller's modifier comes first and the link modifier after it; fontSize is passed as
    // given, not fontSizeOrDefault.
    Text(
        text = annotatedString,
        modifier = modifier.then(linkModifier),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContentWithImages,
        onTextLayout = rememberedOnTextLayout,
        style = style,
    )
}

/**
 * Routes one link activation: an empty url skips navigation, a listener may take over, otherwise
 * the web view opens through the nav graph or the activity. onLinkClicked is told afterwards in
 * every case.
 */
private fun onLinkClickedInternal(
    navController: NavHostController?,
    context: Context,
    label: String?,
    url: String,
    openInExternalBrowser: Boolean,
    onLinkClicked: ((label: String?, url: String) -> Unit)?,
    onLinkClickListener: OnLinkClickListener?,
) {
    if (url.isNotEmpty()) {
        // Without a listener the link opens in the web view; a listener takes over the link
        val intercepted = onLinkClickListener?.onLinkClick(url)
        // Only a null result lets navigation go on, which happens when there is no listener or it
        // returns null; any non-null value from onLinkClick, whatever it is, counts as handled.
        if (intercepted == null) {
            // Inside a nav graph the web view is pushed as a destination; otherwise it is started
            // from the context. openInExternalBrowser travels as isExternal either way.
            if (navController != null) {
                navController.navigateToWebView(
                    urlInfo = UrlInfo(
                        url = url,
                        isExternal = openInExternalBrowser,
                    )
                )
            } else {
                NavActivity.startWebView(
                    context = context,
                    urlInfo = UrlInfo(
                        url = url,
                        isExternal = openInExternalBrowser,
                    ),
                )
            }
        }
    }
    // Runs after any navigation, also for empty urls and intercepted links, so callers see every
    // activation.
    onLinkClicked?.invoke(label, url)
}

/**
 * Spanned input goes to the span converter, where the smart cast picks the Spanned extension
 * rather than recursing; any other CharSequence becomes its plain text with no styles and an empty
 * image list.
 */
private fun CharSequence.toAnnotatedString(
    urlSpanStyle: SpanStyle,
    colorMapping: Map<Color, Color> = mapOf(),
): AnnotatedStringModel = when (this) {
    is Spanned -> toAnnotatedString(urlSpanStyle, colorMapping)
    else -> AnnotatedStringModel(
        annotatedString = AnnotatedString.Builder().apply {
            append(this@toAnnotatedString.toString())
        }.toAnnotatedString(),
        imageUrls = listOf()
    )
}

/**
 * Builds the AnnotatedString in two passes: first the text, with images swapped for inline
 * placeholders or bullets marked with " • ", then every supported character span copied over as a
 * Compose style, with links also stored as "url" annotations.
 */
@Suppress("DEPRECATION")
private fun Spanned.toAnnotatedString(
    urlSpanStyle: SpanStyle,
    colorMapping: Map<Color, Color> = mapOf(),
): AnnotatedStringModel {
    // Image sources in text order; returned as imageUrls and used by HtmlText to build the inline
    // entries.
    val urls: MutableList<String> = mutableListOf()
    val builder = AnnotatedString.Builder()

    // Find all bullet points
    val bulletSpans = getSpans(0, length, BulletSpan::class.java)

    // Find all images
    val imageSpans = getSpans(0, length, ImageSpan::class.java).map { span ->
        ImageInText(
            start = getSpanStart(span),
            end = getSpanEnd(span),
            imageSpan = span
        )
    }.sortedBy { imageInText -> imageInText.start }
    // The text is rebuilt piece by piece: the run before the first image, each gap between
    // consecutive images, a placeholder per image, and the tail after the last. For one image
    // spanning 3..4 in a 10-character text that is 0..3, the placeholder, then 4..10.
    if (imageSpans.isNotEmpty()) {
        val firstSpan = imageSpans.first()
        builder.append(subSequence(0, firstSpan.start).toString())
        imageSpans.forEachIndexed { index, image ->
            if (index > 0) {
                builder.append(
                    subSequence(
                        imageSpans[index - 1].end,
                        image.start
                    ).toString()
                )
            }
            // contentDescription on ImageSpan is read only from API 30 (R); before that, or when
            // it is null, the replacement character stands as alternate text.
            val alternateText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                image.imageSpan.contentDescription?.toString()
            } else {
                null
            } ?: "\ufffd"
            // An image without a source gets no placeholder and no URL, so its span range is left
            // out of the text.
            image.imageSpan.source?.let {
                builder.appendInlineContent(
                    id = "html-image-$it",
                    alternateText = alternateText,
                )
                urls.add(it)
            }
        }
        builder.append(subSequence(imageSpans.last().end, length).toString())
    }

    // Append the text to the StringBuilder, and then replace all bullet points with •
    if (bulletSpans.isNotEmpty() && imageSpans.isEmpty()) {
        // Bullets are converted only when there are no images, since the image path has already
        // appended the text. Each bullet's start is read from the builder at insert time, so the
        // shift from earlier " • " inserts is counted whatever order getSpans returns them in.
        val spannableStringBuilder = SpannableStringBuilder.valueOf(this)
        bulletSpans.forEach { bulletSpan ->
            spannableStringBuilder.insert(spannableStringBuilder.getSpanStart(bulletSpan), " • ")
            spannableStringBuilder.removeSpan(bulletSpan)
        }
        builder.append(SpannableString.valueOf(spannableStringBuilder))
    }
    // Without images or bullets the text is copied unchanged.
    if (imageSpans.isEmpty() && bulletSpans.isEmpty()) {
        builder.append(this@toAnnotatedString.toString())
    }

    // Find all character styles in the text
    val characterStyles = listOf<Any>(
        *getSpans(
            0,
            length,
            URLSpan::class.java
        ),
        *getSpans(
            0,
            length,
            StyleSpan::class.java
        ),
        *getSpans(
            0,
            length,
            ForegroundColorSpan::class.java
        ),
        *getSpans(
            0,
            length,
            UnderlineSpan::class.java
        ),
        *getSpans(
            0,
            length,
            StrikethroughSpan::class.java
        ),
    )

    // Apply the spans as styles, and the links as annotations
    characterStyles.forEach { span: Any ->
        val start = getSpanStart(span)
        // Offsets are read from this Spanned, not from the builder, so they line up with the built
        // text only where the first pass kept the text the same length before each span.
        val end = getSpanEnd(span)
        // Each supported span becomes a style over the same range. Foreground colours pass through
        // colorMapping, matched on the exact ARGB value: a mapping from Color(0xFF000000) to
        // Color.White turns black HTML text white, and unmapped colours stay as they are.
        when (span) {
            is URLSpan -> {
                // Links get urlSpanStyle for their look and a "url" annotation holding the target;
                // HtmlText finds links only through that tag.
                builder.addStyle(
                    style = urlSpanStyle,
                    start = start,
                    end = end
                )
                builder.addStringAnnotation(
                    tag = "url",
                    annotation = span.url,
                    start = start,
                    end = end
                )
            }

            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = colorMapping[Color(span.foregroundColor)] ?: Color(span.foregroundColor)),
                start,
                end
            )

            is StyleSpan -> {
                // Only bold, italic and bold-italic are mapped; any other StyleSpan value, such as
                // Typeface.NORMAL, adds nothing.
                when (span.style) {
                    Typeface.BOLD -> {
                        builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            end
                        )
                    }

                    Typeface.ITALIC -> {
                        builder.addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                    }

                    Typeface.BOLD_ITALIC -> {
                        builder.addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ), start, end
                        )
                    }
                }
            }

            is UnderlineSpan -> {
                // Underline and strikethrough each set textDecoration on their own ranges only.
                builder.addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end,
                )
            }

            is StrikethroughSpan -> {
                builder.addStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough),
                    start,
                    end,
                )
            }
        }
    }
    // The text and the image sources are returned together; the HtmlText overloads destructure
    // them in that order.
    return AnnotatedStringModel(
        annotatedString = builder.toAnnotatedString(),
        imageUrls = urls
    )
}

/**
 * Pairs an ImageSpan with its range in the source text so the images can be sorted by start and
 * the gaps between them copied.
 */
private data class ImageInText(
    val start: Int,
    val end: Int,
    val imageSpan: ImageSpan,
)
