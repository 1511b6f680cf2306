/*
 * Shows a list of recipe-category filter rows and forwards taps on them to a listener. The list is
 * kept in `dataSet`, which `updataDataSet` replaces. `getItemViewType` turns each model view's
 * `type` string into one of the integer constants. `onCreateViewHolder` uses that constant to
 * inflate the matching binding and holder. `onBindViewHolder` passes the item and the adapter's
 * single listener to the holder's `bind`. That method checks the item and binding subtypes, fills
 * the row, and sets click handlers that call back into
 * `IRecipeCategoriesFilterRecyclerAdapterListener`.
 */
package it.bravetro.app.view.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterDifficultyBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterMarkBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterMarkTitleBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterPersonsBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterTimeCookBinding
import it.bravetro.app.view.recipe.modelview.categories.ARecipeCategoriesFilterModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkLowFixedHeaderModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingModelView
import it.bravetro.app.view.utils.image.ImageLoader
import java.util.Locale

/**
 * The listener is fixed at construction and shared by every holder. All row taps reach it through
 * `bind`.
 */
class RecipeCategoriesDetailFilterRecyclerAdapter(
    private val listener: IRecipeCategoriesFilterRecyclerAdapterListener
) : RecyclerView.Adapter<RecipeCategoriesDetailFilterRecyclerAdapter.AViewHolder>() {

    /**
     * View-type codes. `getItemViewType` and `onCreateViewHolder` must agree on them, or a type
     * string would map to a code that has no holder and would throw.
     */
    companion object {
        const val TYPE_FILTER_MARK = 1
        const val TYPE_FILTER_MARK_HEADER_LOWFIXED = 2
        const val TYPE_FILTER_BOTTOM_BUTTONS = 3
        const val TYPE_FILTER_DIFFICULTY = 4
        const val TYPE_FILTER_TIME_COOKING = 5
        const val TYPE_FILTER_PERSONS = 6
    }

    /**
     * The adapter owns this list. `updataDataSet` copies the caller's elements into it, so later
     * adding or removing items in the caller's list does not change the rows until the next
     * update.
     */
    private val dataSet = arrayListOf<ARecipeCategoriesFilterModelView>()

    /**
     * Clears and refills the list, then redraws every row without item animations. An empty list
     * gives zero rows.
     */
    fun updataDataSet(dataSet: ArrayList<ARecipeCategoriesFilterModelView>) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    /**
     * Each model view's `type` must be one of the five strings below. Any other string throws
     * while the list is laid out. For example, an item whose type is
     * "recipe_categories_filter_persons" maps to 6, and `onCreateViewHolder` then builds a persons
     * holder for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            "recipe_categories_filter_mark" -> TYPE_FILTER_MARK
            "recipe_categories_filter_mark_lowfixed_header" -> TYPE_FILTER_MARK_HEADER_LOWFIXED
            "recipe_categories_filter_persons" -> TYPE_FILTER_PERSONS
            "recipe_categories_filter_difficulty" -> TYPE_FILTER_DIFFICULTY
            "recipe_categories_filter_time_cooking" -> TYPE_FILTER_TIME_COOKING
            else -> throw RuntimeException("ItemViewType not supported ${getItem(position).type} at position $position")
        }
    }

    /**
     * `attachToRoot` is false in every case because RecyclerView attaches the item view itself.
     * The parent is still passed so the layout params of the inflated root are resolved against
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
        return when (viewType) {
            TYPE_FILTER_MARK -> {
                val binding = ViewItemRecipeCategoriesFilterMarkBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRecipeCategoriesFilterMarkViewHolder(binding)
            }
            TYPE_FILTER_MARK_HEADER_LOWFIXED -> {
                val binding = ViewItemRecipeCategoriesFilterMarkTitleBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRecipeCategoriesFilterMarkHeaderLowFixedViewHolder(binding)
            }
            TYPE_FILTER_DIFFICULTY -> {
                val binding = ViewItemRecipeCategoriesFilterDifficultyBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRecipeCategoriesFilterDifficultyViewHolder(binding)
            }
            TYPE_FILTER_TIME_COOKING -> {
                val binding = ViewItemRecipeCategoriesFilterTimeCookBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRecipeCategoriesFilterTimeCookingViewHolder(binding)
            }
            TYPE_FILTER_PERSONS -> {
                val binding = ViewItemRecipeCategoriesFilterPersonsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRecipeCategoriesFilterPersonsViewHolder(binding)
            }
            else -> throw RuntimeException("RecipeCategoriesDetailFilterRecyclerAdapter viewholder of type $viewType not supported ")
        }
    }

    /**
     * Holders are recycled, so each `bind` must set again every view state and click listener for
     * the new item.
     */
    override fun onBindViewHolder(holder: AViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Reads straight from `dataSet`. A position outside 0 until `getItemCount()` throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ARecipeCategoriesFilterModelView {
        return dataSet[position]
    }

    /**
     * Base holder. The binding is typed only as ViewBinding, so each subclass checks it for its
     * own generated binding type. The default `bind` does nothing.
     */
    abstract class AViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
        }
    }

    private class ItemRecipeCategoriesFilterMarkViewHolder(
        binding: ViewItemRecipeCategoriesFilterMarkBinding
    ) : AViewHolder(binding) {

        override fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
            // When the item or binding is not the expected subtype, nothing is set. The recycled
            // view then keeps whatever the previous bind left in it.
            if (item is RecipeCategoriesFilterMarkModelView && binding is ViewItemRecipeCategoriesFilterMarkBinding) {
                binding.apply {
                    ImageLoader.loadImage(
                        recipeCategoriesFilterMarkImage,
                        item.markImageUrl
                    )
                    // The selected flag drives the container's selected drawable state.
                    recipeCategoriesFilterMarkContainer.isSelected = item.isSelected

                    // When selected, the accessibility text is the "selected mark" string, a
                    // space, then the lower-cased label. Otherwise it is the lower-cased label
                    // alone. Locale.ROOT keeps the lower-casing the same on every device locale.
                    recipeCategoriesFilterMarkContainer.contentDescription =
                        if (item.isSelected) {
                            "${root.context.getString(R.string.cont_desc_selected_mark)} ${
                                item.label.lowercase(
                                    Locale.ROOT
                                )
                            }"
                        } else {
                            item.label.lowercase(Locale.ROOT)
                        }
                    // The click hands over the whole mark model view. The row shows no change
                    // itself until the data set is updated and the row is bound again.
                    this.root.setOnClickListener {
                        listener.onRecipeCategoriesFilterMarkItemClick(item)
                    }
                }
            }
        }
    }

    private class ItemRecipeCategoriesFilterMarkHeaderLowFixedViewHolder(
        binding: ViewItemRecipeCategoriesFilterMarkTitleBinding
    ) : AViewHolder(binding) {

        override fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
            // The header row only shows its title and sets no click handling.
            if (item is RecipeCategoriesFilterMarkLowFixedHeaderModelView && binding is ViewItemRecipeCategoriesFilterMarkTitleBinding) {
                binding.apply {
                    viewItemRecipeCategoriesFilterMarkTitleTextView.text = item.markHeaderTitle
                }
            }
        }
    }

    private class ItemRecipeCategoriesFilterDifficultyViewHolder(
        binding: ViewItemRecipeCategoriesFilterDifficultyBinding
    ) : AViewHolder(binding) {

        override fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
            // The three buttons read `tagValues[0]`, `[1]` and `[2]` directly. A list with fewer
            // than three entries throws IndexOutOfBoundsException here, and entries past the third
            // are never shown.
            if (item is RecipeCategoriesFilterDifficultyModelView && binding is ViewItemRecipeCategoriesFilterDifficultyBinding) {
                binding.apply {
                    recipeCategoriesFilterDifficultyText.text = item.label
                    // Each button shows the tag's label. A selected tag gets the `cta_selected`
                    // background, and its description is the text followed by the "selected"
                    // string. An unselected tag gets `cta_no_select` and a description that is the
                    // plain text.
                    recipeCategoriesFilterDifficultyFirstButton.apply {
                        text = item.tagValues[0].label
                        if (item.tagValues[0].isSelected) {
                            setBackgroundResource(R.drawable.cta_selected)
                            contentDescription =
                                "${this.text} ${root.context.getString(R.string.selected)}"
                        } else {
                            setBackgroundResource(R.drawable.cta_no_select)
                            contentDescription = "${this.text}"
                        }
                        // Each button reports only its own tag value, not the whole difficulty
                        // model view.
                        setOnClickListener {
                            listener.onRecipeCategoriesFilterItemDifficulty(item.tagValues[0])
                        }
                    }
                    recipeCategoriesFilterDifficultySecondButton.apply {
                        text = item.tagValues[1].label
                        if (item.tagValues[1].isSelected) {
                            setBackgroundResource(R.drawable.cta_selected)
                            contentDescription =
                                "${this.text} ${root.context.getString(R.string.selected)}"
                        } else {
                            setBackgroundResource(R.drawable.cta_no_select)
                            contentDescription = "${this.text}"
                        }
                        setOnClickListener {
                            listener.onRecipeCategoriesFilterItemDifficulty(item.tagValues[1])
                        }
                    }
                    recipeCategoriesFilterDifficultyThirdButton.apply {
                        text = item.tagValues[2].label
                        if (item.tagValues[2].isSelected) {
                            setBackgroundResource(R.drawable.cta_selected)
                            contentDescription =
                                "${this.text} ${root.context.getString(R.string.selected)}"
                        } else {
                            setBackgroundResource(R.drawable.cta_no_select)
                            contentDescription = "${this.text}"
                        }
                        setOnClickListener {
                            listener.onRecipeCategoriesFilterItemDifficulty(item.tagValues[2])
                        }
                    }
                }
            }
        }
    }

    private class ItemRecipeCategoriesFilterTimeCookingViewHolder(
        binding: ViewItemRecipeCategoriesFilterTimeCookBinding
    ) : AViewHolder(binding) {

        override fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
            if (item is RecipeCategoriesFilterTimeCookingModelView && binding is ViewItemRecipeCategoriesFilterTimeCookBinding) {
                binding.apply {
                    recipeCategoriesFilterTimeCookingText.text = item.label
                    // Every entry is checked, so if several are selected the last one's label
                    // wins. If none is selected, the arrow and selector text are not set by this
                    // bind.
                    item.tagValues.forEach {
                        if (it.isSelected) {
                            recipeCategoriesFilterTimeCookingArrow.setImageResource(R.drawable.ic_mini_arrow_down_orange)
                            recipeCategoriesFilterTimeCookingSelectorText.text = it.label
                        }
                    }
                    // The listener gets the row's root view together with the full model view. The
                    // arrow is then switched to point up. It points down again only when a later
                    // bind finds a selected value.
                    recipeCategoriesFilterTimeCookingSelectorLayout.setOnClickListener {
                        listener.onRecipeCategoriesFilterItemTimeCooking(this.root, item)
                        recipeCategoriesFilterTimeCookingArrow.setImageResource(R.drawable.ic_mini_arrow_up_orange)
                    }
                }
            }
        }
    }

    private class ItemRecipeCategoriesFilterPersonsViewHolder(
        binding: ViewItemRecipeCategoriesFilterPersonsBinding
    ) : AViewHolder(binding) {

        override fun bind(
            item: ARecipeCategoriesFilterModelView,
            listener: IRecipeCategoriesFilterRecyclerAdapterListener
        ) {
            if (item is RecipeCategoriesFilterPersonsModelView && binding is ViewItemRecipeCategoriesFilterPersonsBinding) {
                binding.apply {
                    recipeCategoriesFilterPersonsText.text = item.label
                    // Uses the same rule as the time-cooking row: the last selected entry sets the
                    // text and the down arrow, and with no selection both are left as they were.
                    item.tagValues.forEach {
                        if (it.isSelected) {
                            recipeCategoriesFilterSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_down_orange)
                            recipeCategoriesFilterPersonsSpinnerText.text = it.label
                        }
                    }
                    // The root view is passed along with the model view, and the spinner arrow
                    // then flips up until the row is bound again with a selected entry.
                    recipeCategoriesFilterPersonsSelectorLayout.setOnClickListener {
                        listener.onRecipeCategoriesFilterItemPersons(root, item)
                        recipeCategoriesFilterSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_up_orange)
                    }
                }
            }
        }
    }

    /**
     * Callbacks for row taps. The mark and difficulty callbacks receive the tapped value. The
     * time-cooking and persons callbacks receive the tapped row's root view plus the whole model
     * view, so the receiver can choose among its `tagValues`.
     */
    interface IRecipeCategoriesFilterRecyclerAdapterListener {
        fun onRecipeCategoriesFilterMarkItemClick(item: RecipeCategoriesFilterMarkModelView)
        fun onRecipeCategoriesFilterItemDifficulty(item: RecipeCategoriesFilterDifficultyItemModelView)
        fun onRecipeCategoriesFilterItemTimeCooking(
            itemView: View,
            item: RecipeCategoriesFilterTimeCookingModelView
        )

        fun onRecipeCategoriesFilterItemPersons(
            itemView: View,
            item: RecipeCategoriesFilterPersonsModelView
        )
    }
}
