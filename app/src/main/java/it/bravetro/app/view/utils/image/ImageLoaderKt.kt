/*
 * Empties a Coil ImageLoader's memory and disk caches, skipping any cache that is absent.
 */
@file:JvmName("ImageLoaderKt")

package it.bravetro.app.view.utils.image

fun coil3.ImageLoader.clearCache() {
    memoryCache?.clear()
    diskCache?.clear()
}
