/*
 * Startup helpers the splash view model calls to clear the image cache, load the label dictionary
 * and look up a store id.
 */
package it.bravetro.app.view.splash.viewmodel

import it.bravetro.app.view.utils.image.clearCache
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun SplashViewModel.clearImageCache() {
	imageLoader.get().clearCache()
}

internal suspend fun SplashViewModel.labelDictionary(): DictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

/**
 * Takes the first store in the returned list; an empty list or a null anacanId gives an empty
 * string.
 */
internal suspend fun SplashViewModel.nearestStoreAnacanId(): String =
	proximityRepository.get().getNearbyStoresSuspend()
		.firstOrNull()
		?.anacanId
		.orEmpty()
