/*
 * Shows a recipe footer with cooking time, difficulty and quantity. Each has its own text and an
 * accessibility description built from string resources. The values come from styled attributes at
 * inflation or from the three public setters.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import it.bravetro.app.R
import it.bravetro.app.databinding.ItemFooterCookingDetailBinding

class ItemFooterCookingDetail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemFooterCookingDetailBinding =
        ItemFooterCookingDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadAttr(attrs)
    }

    private fun loadAttr(attrs: AttributeSet?) {
        // Without attributes nothing is read. Each absent attribute is skipped, and its text view
        // keeps its current text.
        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.ItemFooterCookingDetail).apply {
                val recipeTimeCooking = getString(2)
                val recipeDifficulties = getString(0)
                val recipeQuantity = getString(1)
                recipeQuantity?.apply {
                    setSuggestedRecipeQuantity(this)
                }
                recipeDifficulties?.apply {
                    setSuggestedRecipeDifficulties(this)
                }
                recipeTimeCooking?.apply {
                    setSuggestedRecipeTimeCooking(this)
                }
                recycle()
            }
        }
    }

    fun setSuggestedRecipeTimeCooking(recipeTimeCooking: String) {
        // Example: 30 minuti is shown as 30 followed by a space and an apostrophe.
        binding.tvItemFooterCookingDetailSuggestedRecipeTimeCooking.text =
            recipeTimeCooking.replace("minuti", "'")

        binding.tvItemFooterCookingDetailSuggestedRecipeTimeCooking.contentDescription =
            context.getString(R.string.alt_text_recipe_duration) + " " + recipeTimeCooking.replace(" minuti ", "'")
    }


    fun setSuggestedRecipeDifficulties(recipeDifficulties: String) {
        binding.tvItemFooterCookingDetailSuggestedRecipeDifficulties.text =
            recipeDifficulties

        binding.tvItemFooterCookingDetailSuggestedRecipeDifficulties.contentDescription =
            context.getString(R.string.alt_text_recipe_difficulty) + " " + recipeDifficulties.toString()
    }

    fun setSuggestedRecipeQuantity(recipeQuantity: String) {
        // Only the part before the first space is shown. Example: 4 servings shows 4, and the
        // description puts 4 between the two resource strings. An empty string gives an empty
        // first part rather than an error.
        binding.tvItemFooterCookingDetailSuggestedRecipeQuantity.text =
            recipeQuantity.split(" ").first()

        binding.tvItemFooterCookingDetailSuggestedRecipeQuantity.contentDescription =
            context.getString(R.string.alt_text_recipe_people_part_1) + " " + recipeQuantity.split(" ")
                .first() + " " + context.getString(R.string.alt_text_recipe_people_part_2)
    }
}
