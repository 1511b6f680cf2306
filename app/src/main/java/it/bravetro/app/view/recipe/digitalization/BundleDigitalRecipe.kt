/*
 * Bundles a dictionary wrapper with a recipe filters response so both travel together as one
 * value.
 */
package it.bravetro.app.view.recipe.digitalization

import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

data class BundleDigitalRecipe(
    val dictionary: DictionaryWrapper,
    val filterResp: RecipesFiltersGetResponse
)
