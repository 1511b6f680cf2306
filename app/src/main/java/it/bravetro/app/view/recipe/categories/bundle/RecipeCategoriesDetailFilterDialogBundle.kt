/*
 * Carries the optional sections of the recipe category filter dialog as a Parcelable data class,
 * so it can travel between Android components. A null field means that section is absent.
 */
package it.bravetro.app.view.recipe.categories.bundle

import android.os.Parcelable
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkBottomButtonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkLowFixedHeaderModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingModelView
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for all six constructor properties. Because
 * they are var, a receiver can change them after unpacking, and data class equality compares all
 * six.
 */
@Parcelize
data class RecipeCategoriesDetailFilterDialogBundle(
    var difficulty: RecipeCategoriesFilterDifficultyModelView? = null,
    var timeCooking: RecipeCategoriesFilterTimeCookingModelView? = null,
    var persons: RecipeCategoriesFilterPersonsModelView? = null,
    var markHeader: RecipeCategoriesFilterMarkLowFixedHeaderModelView? = null,
    var markSelection: List<RecipeCategoriesFilterMarkModelView>? = null,
    var bottomButtons: RecipeCategoriesFilterMarkBottomButtonsModelView? = null
) : Parcelable
