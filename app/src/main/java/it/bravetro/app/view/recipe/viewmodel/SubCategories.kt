/*
 * Maps a category's subcategories to UI items, flagging the one matching the selected tag id.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.view.recipe.state.RecipesSearchUIState

internal suspend fun RecipeCategory?.subCategories(selectedTagId: String?): List<RecipesSearchUIState.SubCategory> {
    val thiz = this
    // Null category or list gives an empty list; a null tagId matches a null selectedTagId.
    return thiz?.subcategoryList?.map {
        RecipesSearchUIState.SubCategory(
            it.tagId.orEmpty(),
            it.label.orEmpty(),
            it.imagePath.orEmpty(),
            it.tagId == selectedTagId,
        )
    }.orEmpty()
}
