/*
 * Shows a list of PopularRecipeModelView items as recipe rows in a RecyclerView. updateDataset
 * replaces the adapter's own list and triggers a full redraw. onBindViewHolder then resolves each
 * position through getItem and has the ViewHolder fill the row's text and cooking details. Row
 * taps and heart taps go back to the RecipeProductSearchListener passed in at construction.
 */
package it.bravetro.app.view.common.recipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ViewItemFragmentRecipeProductSearchBinding
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.common.recipes.modelview.PopularRecipeModelView

class RecipeProductSearchFragmentAdapter(
    private val listener: RecipeProductSearchListener
) : RecyclerView.Adapter<RecipeProductSearchFragmentAdapter.ViewHolder>() {

    /**
     * Owned by the adapter. updateDataset copies items into it, so later changes to the caller's
     * list have no effect until the next update.
     */
    private val dataList: ArrayList<PopularRecipeModelView> = arrayListOf()


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ViewItemFragmentRecipeProductSearchBinding.inflate(layoutInflater, parent, false))
    }

    private fun getItem(position: Int): PopularRecipeModelView {
        // getRealPosition returns the position unchanged, so row 3 reads dataList[3].
        val offsetPosition = getRealPosition(position)
        return dataList[offsetPosition]
    }

    /**
     * Clears the list first so items never build up across updates. An empty dataset leaves zero
     * rows.
     */
    fun updateDataset(dataset: ArrayList<PopularRecipeModelView>) {
        dataList.apply {
            clear()
            addAll(dataset)
        }
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    @Suppress("UnnecessaryVariable")
    private fun getRealPosition(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: ViewItemFragmentRecipeProductSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Click listeners are set again on every bind because holders are recycled. Without this,
         * a reused row would report the item it showed before.
         */
        fun bind(itemRow: PopularRecipeModelView, listener: RecipeProductSearchListener) {
            binding.apply {
                tvRecipeProductSearchFragmentTextName.text = itemRow.name
                itemFooterCookingDetailRecipeProductSearch.also {
                    it.setSuggestedRecipeTimeCooking(itemRow.timeCookingRecipe)
                    it.setSuggestedRecipeDifficulties(itemRow.difficultiesPreparation)
                    it.setSuggestedRecipeQuantity(itemRow.quantity)
                }
                root.setOnClickListener {
                    listener.onProductSearchedClicked(itemRow)
                }
                // Passes only the underlying Recipe, not the model view or its isFav flag.
                ivRecipeProductSearchFragmentLike.setOnClickListener {
                    listener.onHeartImageonClick(itemRow.recipe)
                }
            }
        }
    }

    interface RecipeProductSearchListener {
        fun onProductSearchedClicked(item: PopularRecipeModelView)
        fun onHeartImageonClick(recipe: Recipe)
    }
}
