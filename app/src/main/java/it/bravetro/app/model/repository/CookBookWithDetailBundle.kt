/*
 * Groups a cookbook with its recipes and a mutable, nullable visibility flag that defaults to
 * true.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe

data class CookBookWithDetailBundle(
    val cookBook: CookBookItem,
    val recipeList: List<Recipe>,
    var isVisible: Boolean? = true
)
