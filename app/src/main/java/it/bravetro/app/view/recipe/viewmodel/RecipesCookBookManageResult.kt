/*
 * Parcelable outcomes of managing a cook book: a move carrying the cook book id, or a deletion
 * carrying the removed recipe keys.
 */
package it.bravetro.app.view.recipe.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RecipesCookBookManageResult : Parcelable {
    @Parcelize
    data class Moved(val cookBookId: String) : RecipesCookBookManageResult

    @Parcelize
    data class Deleted(val deletedRecipesKeyList: Set<String>) : RecipesCookBookManageResult
}
