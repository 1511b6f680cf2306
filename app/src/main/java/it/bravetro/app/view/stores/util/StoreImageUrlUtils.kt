/*
 * Derives image variants by replacing each ".png" in a URL, e.g. a.png becomes a_header.png.
 */
package it.bravetro.app.view.stores.util

object StoreImageUrlUtils {
    fun createMinifiedImageUrlFromImageUrl(imageUrl: String): String = imageUrl.replace(".png", "_minified.png")
    fun createHeaderImageUrlFromImageUrl(imageUrl: String): String = imageUrl.replace(".png", "_header.png")
}
