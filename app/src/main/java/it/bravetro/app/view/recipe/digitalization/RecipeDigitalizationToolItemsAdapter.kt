/*
 * Shows the tool choices of a digitalization step as a list, each row with an icon, a description
 * and a selection circle, and hands row clicks back to the listener passed in. The adapter keeps
 * its own copy of the items, and selection is drawn only from each item's isSelected. A selection
 * change therefore shows only after update is called again with the new list.
 */
package it.bravetro.app.view.recipe.digitalization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationToolsBinding
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolItemModelView

class RecipeDigitalizationToolItemsAdapter(private val listener: IRecipeDigitalizationToolItemListener) :
    RecyclerView.Adapter<RecipeDigitalizationToolItemsAdapter.ToolItemsViewHolder>() {

    private val dataSet = arrayListOf<RecipeDigitalizationStepItemToolItemModelView>()

    /**
     * Copies the given items rather than keeping the caller's list, then redraws every row.
     */
    fun update(dataSet: ArrayList<RecipeDigitalizationStepItemToolItemModelView>) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ToolItemsViewHolder(
        binding = ViewItemRecipeDigitalizationToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener = listener
    )

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ToolItemsViewHolder, position: Int) =
        holder.onBind(item = dataSet[position])

    interface IRecipeDigitalizationToolItemListener {
        // The empty default body lets implementers ignore tool clicks.
        fun onRecipeDigitalizationToolItemClick(item: RecipeDigitalizationStepItemToolItemModelView) { }
    }

    class ToolItemsViewHolder(val binding: ViewItemRecipeDigitalizationToolsBinding,
                                   val listener: IRecipeDigitalizationToolItemListener): RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: RecipeDigitalizationStepItemToolItemModelView) = with(binding) {
            // setImageResource takes a drawable resource id, so item.url is used as one here.
            recipeDigitalizationDetailRecyclerItemImage.setImageResource(item.url)
            recipeDigitalizationDetailItem.text = item.description
            recipeDigitalizationDetailCircle.isSelected = item.isSelected
            // The outer circle view copies the inner circle's state so both show the same
            // selection.
            recipeDigitalizationCircleView.isSelected = recipeDigitalizationDetailCircle.isSelected

            // Re-set on each bind so a recycled row reports the item it now shows.
            recipeDigitalizationDetailContainer.setOnClickListener {
                listener.onRecipeDigitalizationToolItemClick(item = item)
            }
        }
    }
}
