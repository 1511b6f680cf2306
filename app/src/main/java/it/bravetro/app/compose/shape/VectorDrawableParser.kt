package it.bravetro.app.compose.shape

import android.content.res.Resources
import androidx.annotation.DrawableRes
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a vector drawable resource: the size and viewport of its root element and the path data
 * of its first path.
 */
object VectorDrawableParser {
    private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

    /**
     * Null when the resource is not a vector drawable with a path, or cannot be read.
     */
    fun parsedVectorDrawable(resources: Resources, @DrawableRes resId: Int): ParsedVectorDrawable? =
        runCatching {
            resources.getXml(resId).use { parser ->
                var width = 0f
                var height = 0f
                var viewportWidth = 0f
                var viewportHeight = 0f
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "vector" -> {
                                width = parser.floatAttribute("width")
                                height = parser.floatAttribute("height")
                                viewportWidth = parser.floatAttribute("viewportWidth")
                                viewportHeight = parser.floatAttribute("viewportHeight")
                            }
                            "path" -> {
                                val pathData = parser.getAttributeValue(ANDROID_NAMESPACE, "pathData")
                                if (pathData != null) {
                                    return@runCatching ParsedVectorDrawable(
                                        width = width,
                                        height = height,
                                        viewportWidth = viewportWidth,
                                        viewportHeight = viewportHeight,
                                        pathData = pathData,
                                    )
                                }
                            }
                        }
                    }
                    event = parser.next()
                }
                null
            }
        }.getOrNull()

    // Compiled dimensions read back as text such as "24.0dip"; only the number is kept.
    private fun XmlPullParser.floatAttribute(name: String): Float =
        getAttributeValue(ANDROID_NAMESPACE, name)
            ?.takeWhile { it.isDigit() || it == '.' || it == '-' }
            ?.toFloatOrNull()
            ?: 0f
}
