/*
 * Wraps the cookbook list so it can travel as one Parcelable in a fragment argument bundle.
 */
package it.bravetro.app.view.recipe.dialog

import android.os.Parcelable

import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

import kotlinx.parcelize.Parcelize

@Parcelize
data class CookBookListChooserModelView(
    val cookBookList: List<RecipeCookBookAddRecipeModelView>
) : Parcelable
