/*
 * Pages through the digitalization steps, one page per step. Each page shows a page counter, the
 * step title and that step's items in a nested vertical list. Every page holder owns its own items
 * adapter but shares the single toolbar and listener given to the pager adapter, so scrolling any
 * page can change the toolbar's centre module. The listener type extends the items adapter's
 * listener, so one implementation serves both the pager and every page's item rows.
 */
package it.bravetro.app.view.recipe.digitalization

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewItemDigitalizationRvPagerAdapterBinding
import it.bravetro.app.utils.addHtmlBoldTag
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepModelView
import it.bravetro.app.view.widget.adapter.viewpager.RecyclerPagerAdapter
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.EmptyToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.TitleToolbarModule

class RecipeDigitizationRVPagerAdapter(private val toolbarView: CustomToolbar,
                                       val listener: IRecipeDigitizationRVPagerAdapterListener) :
    RecyclerPagerAdapter<RecipeDigitizationRVPagerAdapter.RecipeDigitizationViewHolder>() {

    private val dataSet = arrayListOf<RecipeDigitalizationStepModelView>()

    /**
     * Copies the given steps and rebinds all pages.
     */
    fun updateDataSet(dataSet: ArrayList<RecipeDigitalizationStepModelView>) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecipeDigitizationViewHolder(
        binding = ViewItemDigitalizationRvPagerAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        toolbarView = toolbarView,
        listener = listener
    )

    override fun onBindViewHolder(holder: RecipeDigitizationViewHolder, position: Int) =
        holder.bind(item = dataSet[position], position = position, itemCount = getItemCount())

    override fun getItemCount() = dataSet.size

    class RecipeDigitizationViewHolder(val binding: ViewItemDigitalizationRvPagerAdapterBinding,
                                       private val toolbarView: CustomToolbar,
                                       val listener: IRecipeDigitizationRVPagerAdapterListener) :
        ViewHolder(binding.root) {

        /**
         * Created once per holder and reused across binds; each bind replaces its items.
         */
        private val recipeItemsAdapter = RecipeDigitizationRecipeItemsAdapter(listener = listener)

        init {
            binding.viewItemDigitalizationRecyclerView.apply {
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                adapter = recipeItemsAdapter
            }
        }

        fun bind(item: RecipeDigitalizationStepModelView, position: Int, itemCount: Int) {
            onPageSelected(position, itemSize = itemCount)
            binding.tvViewItemDigitalizationPagerAdapterTitle.text = item.titolo
            recipeItemsAdapter.update(dataSet = item.stepItems)

            binding.recipeDigitalizationRVPagerNestedScrollView.descendantFocusability =
                if (position == 4) ViewGroup.FOCUS_BLOCK_DESCENDANTS
                else ViewGroup.FOCUS_BEFORE_DESCENDANTS

            // Reset on each bind, and the listener below replaces any earlier one, so a rebound
            // holder starts out treating its title as visible.
            var titleHidden = false
            val rect = Rect()
            binding.recipeDigitalizationRVPagerNestedScrollView.getHitRect(rect)

            // Shows the step title in the toolbar once the title scrolls out of view
            binding.recipeDigitalizationRVPagerNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (binding.tvViewItemDigitalizationPagerAdapterTitle.getLocalVisibleRect(rect)) {
                    if (titleHidden) {
                        titleHidden = false
                        toolbarView.setCenterModule(module = EmptyToolbarModule())
                    }
                } else {
                    if (!titleHidden) {
                        titleHidden = true
                        toolbarView.setCenterModule(
                            module =  TitleToolbarModule(
                                    titleLabel = item.titolo,
                                    fixedColor = ContextCompat.getColor(binding.root.context, R.color.neutral_black)
                                ))
                    }
                }
            })
        }

        /**
         * Example: position 2 with 7 pages formats the string with a bolded "3" and "7"; the
         * string resource decides how the text reads.
         */
        private fun onPageSelected(position: Int, itemSize: Int) =
        binding.tvViewItemDigitalizationPagerTextCounterPage.apply {
            text = resources.getString(R.string.preparation_counter_page_text,
                (position + 1).toString().addHtmlBoldTag(),
                itemSize.toString()
            )
        }

    }

    interface IRecipeDigitizationRVPagerAdapterListener: RecipeDigitizationRecipeItemsAdapter.IRecipeDigitizationRecipeItemsAdapterListener
}
