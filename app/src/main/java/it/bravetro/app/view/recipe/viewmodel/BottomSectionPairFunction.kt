/*
 * Pairs the dictionary wrapper with the recipe unchanged, so a later step can receive both as one
 * value.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal object BottomSectionPairFunction {
    suspend inline operator fun invoke(wrapper: DictionaryWrapper, recipe: Recipe): Pair<DictionaryWrapper, Recipe> {
        return Pair(wrapper, recipe)
    }
}
