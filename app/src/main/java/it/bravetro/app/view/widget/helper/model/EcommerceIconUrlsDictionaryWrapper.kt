/*
 * Builds an icon URL by joining the basePath entry with the entry for the given URL key; missing
 * parts become empty strings.
 */
package it.bravetro.app.view.widget.helper.model

import it.bravetro.app.model.remote.data.config.NewECommerce

data class EcommerceIconUrlsDictionaryWrapper(
    private val dictionary: Map<String, String>
) {

    operator fun get(url: NewECommerce.Url?): String {
        val basePath = dictionary["basePath"] ?: ""
        val partialPath = url?.key?.let { dictionary.get(it) } ?: ""

        return basePath + partialPath
    }
}
