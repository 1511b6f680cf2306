/*
 * Returns the dictionary entry for a URL enum's key, or null when that key is absent.
 */
package it.bravetro.app.view.widget.helper.model

import it.bravetro.app.model.remote.data.config.NewECommerce

data class EcommerceUrlsDictionaryWrapper(
    private val dictionary: Map<String, String>
) {

    operator fun get(enum: NewECommerce.Url): String? {
        return dictionary[enum.key]
    }
}
