/*
 * Enqueues asynchronous Coil requests for a dressing's homepage and profile backgrounds; the
 * returned handles are discarded, so callers cannot await or cancel them.
 */
@file:JvmName("DressingRepositoryKt")

package it.bravetro.app.model.repository

import android.content.Context

import coil3.ImageLoader
import coil3.request.ImageRequest

import it.bravetro.app.view.settings.state.Dressing

/** Loads [Dressing] background images into the cache */
fun ImageLoader.preloadDressingBackgrounds(context: Context, dressing: Dressing) {
    // Null URLs are dropped, so a dressing with neither background enqueues nothing.
    listOfNotNull(dressing.homepageBackgroundUrl, dressing.profileBackgroundUrl).forEach { url ->
        enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
