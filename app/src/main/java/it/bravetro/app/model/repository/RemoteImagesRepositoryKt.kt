/*
 * Builds an image URL from an already loaded dictionary, prefixing the entry with the shared base
 * path.
 */
@file:JvmName("RemoteImagesRepositoryKt")

package it.bravetro.app.model.repository

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

fun DictionaryWrapper.getImageUrl(key: String): String = get(RemoteImagesRepository.AEM_PATH_KEY) + get(key)
