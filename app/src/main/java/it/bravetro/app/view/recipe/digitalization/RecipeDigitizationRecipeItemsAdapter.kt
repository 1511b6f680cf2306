/*
 * Shows recipe-entry rows of mixed kinds in a RecyclerView. Each model item's type string selects
 * one of ten view types, each view type inflates its own binding and holder, and each holder fills
 * its views from the item and reports clicks to one shared listener. The adapter keeps its own
 * list of rows, which update replaces in full before RecyclerView rebinds every row. Several
 * holders pass their whole binding, and sometimes the item, to the listener, so further handling
 * of those views is left to the listener's code. The tools row holds a second, horizontal adapter
 * of its own.
 */
package it.bravetro.app.view.recipe.digitalization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import it.bravetro.app.R
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterDifficultyBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterPersonsBinding
import it.bravetro.app.databinding.ViewItemRecipeCategoriesFilterTimeCookBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationAddItemBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationInfoBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationIngredientBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationRecipeNameBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationShowDishBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationStepBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationToolsUsedBinding
import it.bravetro.app.view.recipe.modelview.digitalization.ARecipeDigitalizationStepItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemAddItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemCookingTimeModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemInfoModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemIngredientModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemQuantityModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemRecipeNameModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemShowDishModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemStepModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolsUsedModelView

/**
 * One listener instance is shared by every holder this adapter creates and by the nested tool
 * adapter. The interface below extends the tool-item listener, so this single object meets both
 * adapters' needs.
 */
class RecipeDigitizationRecipeItemsAdapter(
    private val listener: IRecipeDigitizationRecipeItemsAdapterListener
) : RecyclerView.Adapter<RecipeDigitizationRecipeItemsAdapter.AViewHolder>() {

    /**
     * Holds the rows shown. It is filled only through update and is read by position in
     * getItemViewType and onBindViewHolder, so its size decides getItemCount.
     */
    private val dataSet = ArrayList<ARecipeDigitalizationStepItemModelView>()

    /**
     * Replaces every row in one step. addAll copies the element references into this adapter's own
     * list. A later clear or add on the caller's list has no effect on what is shown until update
     * is called again. An empty list leaves zero rows.
     */
    fun update(dataSet: ArrayList<ARecipeDigitalizationStepItemModelView>) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        // A full data-set change makes RecyclerView rebind all visible rows. Holders that were
        // marked not recyclable are not reused, so their positions get freshly created holders.
        notifyDataSetChanged()
    }

    /**
     * Maps each item's type string to one of the int constants below, and onCreateViewHolder
     * switches on that int. For example, an item typed "step" gives 7, which creates a
     * RecipeDigitizationStepViewHolder. A new row kind needs a branch here, a branch in
     * onCreateViewHolder and a holder class, all kept in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            "recipe_name" -> {
                TYPE_RECIPE_NAME
            }
            "difficulty" -> {
                TYPE_DIFFICULTY
            }
            "cooking_time" -> {
                TYPE_COOKING_TIME
            }
            "quantity" -> {
                TYPE_QUANTITY
            }
            "ingredient" -> {
                TYPE_INGREDIENT
            }
            "add_item" -> {
                TYPE_ADD_ITEM
            }
            "step" -> {
                TYPE_STEP
            }
            "info" -> {
                TYPE_INFO
            }
            "tools_used" -> {
                TYPE_TOOLS_USED
            }
            "show_dish" -> {
                TYPE_SHOW_DISH
            }
            else -> {
                // Any string not listed, including an empty one, throws while RecyclerView lays
                // out the list. Every item passed to update must therefore carry one of the ten
                // strings above.
                throw RuntimeException("RecipeDigitizationRecipeItemsAdapter view type is not supported : " + getItem(position).type)
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot set to false because RecyclerView adds the returned
     * item view to the parent itself. Passing parent still lets the layout's own layout parameters
     * be resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
        return when (viewType) {
            TYPE_RECIPE_NAME -> {
                // The variable name says add item, but this inflates the recipe-name layout that
                // the recipe-name holder expects.
                val recipeDigitalizationAddItemBinding: ViewItemRecipeDigitalizationRecipeNameBinding =
                    ViewItemRecipeDigitalizationRecipeNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationNameViewHolder(recipeDigitalizationAddItemBinding, listener)
            }
            TYPE_DIFFICULTY -> {
                val recipeCategoriesFilterDifficultyBinding: ViewItemRecipeCategoriesFilterDifficultyBinding =
                    ViewItemRecipeCategoriesFilterDifficultyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationDifficultyViewHolder(recipeCategoriesFilterDifficultyBinding, listener)
            }
            TYPE_COOKING_TIME -> {
                // This branch reuses the cooking-time layout binding that the imported
                // recipe-category filter bindings also come from.
                val recipeLessTimeCategoriesFilterBinding: ViewItemRecipeCategoriesFilterTimeCookBinding =
                    ViewItemRecipeCategoriesFilterTimeCookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationCookingTimeViewHolder(recipeLessTimeCategoriesFilterBinding, listener)
            }
            TYPE_QUANTITY -> {
                val recipeCategoriesFilterPersonsBinding: ViewItemRecipeCategoriesFilterPersonsBinding =
                    ViewItemRecipeCategoriesFilterPersonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationQuantityViewHolder(recipeCategoriesFilterPersonsBinding, listener)
            }
            TYPE_INGREDIENT -> {
                val recipeDigitalizationIngredientBinding: ViewItemRecipeDigitalizationIngredientBinding =
                    ViewItemRecipeDigitalizationIngredientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationIngredientViewHolder(recipeDigitalizationIngredientBinding, listener)
            }
            TYPE_ADD_ITEM -> {
                val recipeDigitalizationAddItemBinding: ViewItemRecipeDigitalizationAddItemBinding =
                    ViewItemRecipeDigitalizationAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationAddItemViewHolder(recipeDigitalizationAddItemBinding, listener)
            }
            TYPE_STEP -> {
                val recipeDigitalizationStepBinding = ViewItemRecipeDigitalizationStepBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationStepViewHolder(recipeDigitalizationStepBinding, listener)
            }
            TYPE_INFO -> {
                val recipeDigitalizationInfoBinding = ViewItemRecipeDigitalizationInfoBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationInfoViewHolder(recipeDigitalizationInfoBinding, listener)
            }
            TYPE_TOOLS_USED -> {
                val recipeDigitalizationToolsUsedBinding = ViewItemRecipeDigitalizationToolsUsedBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationToolsUsedViewHolder(recipeDigitalizationToolsUsedBinding, listener)
            }
            TYPE_SHOW_DISH -> {
                val recipeDigitalizationShowDishBinding = ViewItemRecipeDigitalizationShowDishBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RecipeDigitizationShowDishViewHolder(recipeDigitalizationShowDishBinding, listener)
            }
            else -> {
                // This is reached only if getItemViewType returns a value without a branch here,
                // which happens when a constant is added to one switch and not the other.
                throw RuntimeException("RecipeDigitizationRecipeItemsAdapter view type not supported $viewType")
            }
        }
    }

    /**
     * Binding is delegated to the holder; the position indexes straight into dataSet, so it must
     * be below dataSet.size.
     */
    override fun onBindViewHolder(holder: AViewHolder, position: Int) {
        // Ingredient and step rows are not recycled
        if (holder is RecipeDigitizationIngredientViewHolder ||
                holder is RecipeDigitizationStepViewHolder) {
            // These two holders hand their binding and item to the listener on every bind. Keeping
            // them out of the recycled pool stops one binding from later being rebound to a
            // different ingredient or step row while the listener may still hold it.
            holder.setIsRecyclable(false)
        }

        // Each holder checks the item's class and the binding's class before touching any view. A
        // mismatched item therefore leaves the row unchanged rather than failing.
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Indexes directly, so an out-of-range position throws IndexOutOfBoundsException, the same as
     * dataSet[position] in onBindViewHolder.
     */
    private fun getItem(position: Int): ARecipeDigitalizationStepItemModelView {
        return dataSet[position]
    }

    /**
     * The binding is stored as a plain ViewBinding so one base class can serve every layout. Each
     * subclass's bind uses an `is` check on this val, which both guards the call and smart-casts
     * binding to the concrete type for the rest of the block.
     */
    abstract class AViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: ARecipeDigitalizationStepItemModelView)
    }

    /**
     * The row content is left entirely to the listener: bind reads nothing from the item except
     * its class, and passes only the binding on.
     */
    class RecipeDigitizationNameViewHolder(
        recipeDigitalizationRecipeNameBinding: ViewItemRecipeDigitalizationRecipeNameBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(recipeDigitalizationRecipeNameBinding) {
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemRecipeNameModelView &&
                binding is ViewItemRecipeDigitalizationRecipeNameBinding
            ) {
                listener.onRecipeDigitizationRecipeNameUpdate(binding)
            }
        }
    }

    /**
     * Expects exactly three choice buttons filled from positions 0, 1 and 2 of difficultyItemList.
     * A list shorter than three throws IndexOutOfBoundsException on bind, and entries past the
     * third are not shown.
     */
    class RecipeDigitizationDifficultyViewHolder(
        recipeCategoriesFilterDifficultyBinding: ViewItemRecipeCategoriesFilterDifficultyBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(recipeCategoriesFilterDifficultyBinding) {
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemDifficultyModelView &&
                binding is ViewItemRecipeCategoriesFilterDifficultyBinding
            ) {
                // The heading comes from the item's title, and the three buttons below follow the
                // same pattern. Each button takes its entry's label and picks the selected or
                // unselected background from isSelected, setting one background or the other on
                // every bind so a reused holder never keeps a stale state.
                binding.recipeCategoriesFilterDifficultyText
                    .setText(item.title)

                binding.recipeCategoriesFilterDifficultyFirstButton
                    .setText(item.difficultyItemList[0].label)
                if (item.difficultyItemList[0].isSelected) {
                    binding.recipeCategoriesFilterDifficultyFirstButton.setBackgroundResource(R.drawable.cta_selected)
                } else {
                    binding.recipeCategoriesFilterDifficultyFirstButton.setBackgroundResource(R.drawable.cta_no_select)
                }
                // The click reports the specific difficulty entry, not the whole row. Any change
                // in selection shows only after the list is rebound with updated items.
                binding.recipeCategoriesFilterDifficultyFirstButton.setOnClickListener {
                    listener.onRecipeDigitizationDifficultyItemClick(item.difficultyItemList[0])
                }

                binding.recipeCategoriesFilterDifficultySecondButton
                    .setText(item.difficultyItemList[1].label)
                if (item.difficultyItemList[1].isSelected) {
                    binding.recipeCategoriesFilterDifficultySecondButton.setBackgroundResource(R.drawable.cta_selected)
                } else {
                    binding.recipeCategoriesFilterDifficultySecondButton.setBackgroundResource(R.drawable.cta_no_select)
                }
                binding.recipeCategoriesFilterDifficultySecondButton.setOnClickListener {
                    listener.onRecipeDigitizationDifficultyItemClick(item.difficultyItemList[1])
                }

                binding.recipeCategoriesFilterDifficultyThirdButton
                    .setText(item.difficultyItemList[2].label)
                if (item.difficultyItemList[2].isSelected) {
                    binding.recipeCategoriesFilterDifficultyThirdButton.setBackgroundResource(R.drawable.cta_selected)
                } else {
                    binding.recipeCategoriesFilterDifficultyThirdButton.setBackgroundResource(R.drawable.cta_no_select)
                }
                binding.recipeCategoriesFilterDifficultyThirdButton.setOnClickListener {
                    listener.onRecipeDigitizationDifficultyItemClick(item.difficultyItemList[2])
                }
            }
        }
    }

    class RecipeDigitizationCookingTimeViewHolder(
        recipeLessTimeCategoriesFilterBinding: ViewItemRecipeCategoriesFilterTimeCookBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(recipeLessTimeCategoriesFilterBinding) {
        /**
         * Shows the row title plus the label of the selected cooking-time entry, with the arrow
         * pointing down, and opens a choice on click. Selection display and the click are linked
         * only through the listener and a later rebind.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemCookingTimeModelView &&
                binding is ViewItemRecipeCategoriesFilterTimeCookBinding
            ) {
                binding.recipeCategoriesFilterTimeCookingText
                    .setText(item.title)
                // Walks the whole list, so if several entries are selected the last one wins. With
                // entries A and B both selected, the text ends as B's label. If none is selected,
                // the arrow and selector text are not written here.
                for (cookingTimeItem in item.cookingTimeItemList) {
                    if (cookingTimeItem.isSelected) {
                        binding.recipeCategoriesFilterTimeCookingArrow.setImageResource(R.drawable.ic_mini_arrow_down_orange)
                        binding.recipeCategoriesFilterTimeCookingSelectorText.setText(cookingTimeItem.label)
                    }
                }

                // The listener gets the whole row item. The arrow then flips to point up, and it
                // returns to pointing down only when a later bind finds a selected entry.
                binding.recipeCategoriesFilterTimeCookingSelectorLayout.setOnClickListener {
                    listener.onRecipeDigitizationCookingTimeItemClick(item)
                    binding.recipeCategoriesFilterTimeCookingArrow.setImageResource(R.drawable.ic_mini_arrow_up_orange)
                }
            }
        }
    }

    class RecipeDigitizationQuantityViewHolder(
        binding: ViewItemRecipeCategoriesFilterPersonsBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * Mirrors the cooking-time holder for the persons quantity row. It shows the last selected
         * entry's label with a down arrow, and on click reports the row and turns the arrow up.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemQuantityModelView &&
                this.binding is ViewItemRecipeCategoriesFilterPersonsBinding
            ) {
                this.binding.recipeCategoriesFilterPersonsText
                    .setText(item.title)
                // The same last-selected-wins rule applies here. With no selected entry, the
                // spinner text and image keep what the layout or an earlier bind left.
                for (quantityItem in item.quantityItemList) {
                    if (quantityItem.isSelected) {
                        this.binding.recipeCategoriesFilterSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_down_orange)
                        this.binding.recipeCategoriesFilterPersonsSpinnerText.setText(quantityItem.label)
                    }
                }
                this.binding.recipeCategoriesFilterPersonsSelectorLayout.setOnClickListener {
                    listener.onRecipeDigitizationQuantityUnitFilterClick(item)
                    this.binding.recipeCategoriesFilterSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_up_orange)
                }
            }
        }
    }

    class RecipeDigitizationIngredientViewHolder(
        binding: ViewItemRecipeDigitalizationIngredientBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * Hands the binding and item to the listener twice, once for the name and once for the
         * quantity, then fills the number badge, label, name, quantity and unit selector from the
         * item.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemIngredientModelView &&
                this.binding is ViewItemRecipeDigitalizationIngredientBinding
            ) {
                // Both listener calls come before the setText calls below, so those text writes
                // reach the views after anything the listener has done to them.
                listener.onRecipeDigitizationIngredientNameUpdate(this.binding, item)
                listener.onRecipeDigitizationIngredientQuantityUpdate(this.binding, item)

                // ingredientNumber is turned into text before being set, since it is written as a
                // number's string form rather than as a resource id.
                this.binding.recipeDigitalizationIngredientIconNumber.setText(item.ingredientNumber.toString())
                this.binding.recipeDigitalizationIngredientLabel.setText(item.title)
                this.binding.recipeDigitalizationIngredientName.setText(item.ingredientName)
                this.binding.recipeDigitalizationIngredientQuantity.setText(item.ingredientQuantity)
                // The unit text and the down arrow are set from the last selected unit of measure.
                // With none selected, these views are not written here.
                for (ingredientUnitOfMeasureItem in item.ingredientUnitOfMeasureList) {
                    if (ingredientUnitOfMeasureItem.isSelected) {
                        this.binding.recipeDigitalizationIngredientMeasureSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_down_orange)
                        this.binding.recipeDigitalizationIngredientMeasureSpinnerText.text = ingredientUnitOfMeasureItem.label
                    }
                }

                // A tap reports the whole ingredient item and then flips the arrow up. The arrow
                // returns down only on a later rebind.
                this.binding.recipeDigitalizationIngredientMeasureSelectorLayout.setOnClickListener {
                    listener.onRecipeDigitizationIngredientUnitOfMeasureItemClick(item)
                    this.binding.recipeDigitalizationIngredientMeasureSpinnerImageView.setImageResource(R.drawable.ic_mini_arrow_up_orange)
                }
            }
        }

        /**
         * Runs once per holder, not per bind. Inside init, `binding` is the constructor parameter,
         * so both fields get their container height before any bind.
         */
        init {
            // Add System dependent values to the hard fixed view
            (binding as? ViewItemRecipeDigitalizationIngredientBinding)?.let {
                // getDimensionPixelSize turns the dimension resource into whole pixels for the
                // current display density, and the same value is applied to both the name and the
                // quantity field.
                it.recipeDigitalizationIngredientName.fixInternalContainerHeight(
                    binding.root.context.resources.getDimensionPixelSize(
                        R.dimen.fixWetInternalContainer_height
                    )
                )
                it.recipeDigitalizationIngredientQuantity.fixInternalContainerHeight(
                    binding.root.context.resources.getDimensionPixelSize(
                        R.dimen.fixWetInternalContainer_height
                    )
                )
            }
        }
    }

    class RecipeDigitizationAddItemViewHolder(
        binding: ViewItemRecipeDigitalizationAddItemBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * The label comes from the item title, and only the icon is clickable. Its click reports
         * the add-item row itself, so the listener can tell which add row was tapped.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemAddItemModelView && binding is ViewItemRecipeDigitalizationAddItemBinding) {
                binding.recipeDigitalizationAddItemLabel
                    .setText(item.title)
                binding.recipeDigitalizationAddItemIcon
                    .setOnClickListener { listener.onRecipeDigitizationAddItemClick(item) }
            }
        }
    }

    class RecipeDigitizationStepViewHolder(
        binding: ViewItemRecipeDigitalizationStepBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * The number badge, title and description are written first, and only then are the binding
         * and item passed to the listener. This is the opposite order to the ingredient holder.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemStepModelView && binding is ViewItemRecipeDigitalizationStepBinding) {
                binding.recipeDigitalizationStepIconNumber
                    .setText(item.stepNumber.toString())
                binding.recipeDigitalizationStepLabel
                    .setText(item.stepTitle)
                binding.recipeDigitalizationStepDescription
                    .setText(item.stepDescription)

                listener.onRecipeDigitizationStepUpdate(binding, item)
            }
        }
    }

    class RecipeDigitizationInfoViewHolder(
        binding: ViewItemRecipeDigitalizationInfoBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * Fills the label and description from the item and then passes the binding alone to the
         * listener. The item is not passed, so the listener sees only the values just written to
         * the views.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemInfoModelView && binding is ViewItemRecipeDigitalizationInfoBinding) {
                binding.recipeDigitalizationInfoLabel
                    .setText(item.infoTitle)
                binding.recipeDigitalizationInfoDescription
                    .setText(item.infoDescription)

                listener.onRecipeDigitizationInfoUpdate(binding)
            }
        }
    }

    /**
     * listener is a plain constructor parameter here, not a property. It is used only to build the
     * nested tool adapter, which is why the interface extends the tool-item listener.
     */
    class RecipeDigitizationToolsUsedViewHolder(
        binding: ViewItemRecipeDigitalizationToolsUsedBinding,
        listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * Property initializers run in declaration order before the later init block, so this
         * adapter already exists when init attaches it to the RecyclerView. Each tools-used holder
         * owns one nested adapter for its whole lifetime.
         */
        private val recipeDigitizationToolItemsAdapter = RecipeDigitalizationToolItemsAdapter(listener)

        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemToolsUsedModelView && binding is ViewItemRecipeDigitalizationToolsUsedBinding) {
                binding.recipeDigitalizationToolsUsedLabel
                    .setText(item.title)
                binding.recipeDigitalizationToolsUsedDescription
                    .setText(item.description)

                // On every bind the nested adapter's content is replaced with this item's
                // toolList. The RecyclerView and its layout manager are not recreated.
                recipeDigitizationToolItemsAdapter.update(item.toolList)
            }
        }

        /**
         * Sets up the inner list once per holder, laid out horizontally and not reversed. bind
         * then only swaps the data.
         */
        init {
            (binding as? ViewItemRecipeDigitalizationToolsUsedBinding)?.let {
                it.recipeDigitalizationToolsUsedRecyclerView.apply {
                    layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = recipeDigitizationToolItemsAdapter
                }
            }
        }
    }

    class RecipeDigitizationShowDishViewHolder(
        binding: ViewItemRecipeDigitalizationShowDishBinding,
        val listener: IRecipeDigitizationRecipeItemsAdapterListener
    ) : AViewHolder(binding) {
        /**
         * Writes title, description and legal text on every bind, then switches between two
         * states. With an image, the bitmap and option menu are shown; without one, the
         * placeholder label is shown instead.
         */
        override fun bind(item: ARecipeDigitalizationStepItemModelView) {
            if (item is RecipeDigitalizationStepItemShowDishModelView && binding is ViewItemRecipeDigitalizationShowDishBinding) {
                binding.recipeDigitalizationShowDishLabel
                    .setText(item.title)
                binding.recipeDigitalizationShowDishDescription
                    .setText(item.description)
                binding.recipeDigitalizationShowDishLegalInfoText
                    .setText(item.legalInfo)

                // Chooses the state from whether dishImageBitmap is null. Both branches set the
                // image, the option menu and the label visibility, so a reused holder never shows
                // a mix of the two states.
                if (item.dishImageBitmap != null) {
                    binding.recipeDigitalizationShowDishImage
                        .setImageBitmap(item.dishImageBitmap)
                    binding.recipeDigitalizationShowDishOptionMenu
                        .setVisibility(View.VISIBLE)
                    binding.recipeDigitalizationShowDishImageLabel
                        .setVisibility(View.GONE)
                    // The recipeDigitalizationShowDishAnnulla and
                    // recipeDigitalizationShowDishScegliAltro click handlers are set only in this
                    // branch. They stay inside the option menu, which is visible only when an
                    // image is present.
                    binding.recipeDigitalizationShowDishAnnulla
                        .setOnClickListener { listener.onRecipeDigitizationShowDishCancelImage() }
                    binding.recipeDigitalizationShowDishScegliAltro
                        .setOnClickListener { listener.onRecipeDigitizationShowDishLoadImage(binding) }
                } else {
                    // Setting the bitmap to null clears any image left from an earlier bind of
                    // this holder.
                    binding.recipeDigitalizationShowDishImage
                        .setImageBitmap(null)
                    binding.recipeDigitalizationShowDishOptionMenu
                        .setVisibility(View.GONE)
                    binding.recipeDigitalizationShowDishImageLabel
                        .setVisibility(View.VISIBLE)
                    // With no image, the placeholder label is the tap target for loading one, and
                    // it passes the binding the same way the ScegliAltro option does.
                    binding.recipeDigitalizationShowDishImageLabel
                        .setOnClickListener { listener.onRecipeDigitizationShowDishLoadImage(binding) }
                }
            }
        }
    }

    /**
     * These ints are the view-type keys RecyclerView uses to pick a holder pool for each row. They
     * only have to be distinct from one another and must match the branches of getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_RECIPE_NAME = 1
        private const val TYPE_DIFFICULTY = 2
        private const val TYPE_COOKING_TIME = 3
        private const val TYPE_QUANTITY = 4
        private const val TYPE_INGREDIENT = 5
        private const val TYPE_ADD_ITEM = 6
        private const val TYPE_STEP = 7
        private const val TYPE_INFO = 9
        private const val TYPE_TOOLS_USED = 10
        private const val TYPE_SHOW_DISH = 11
    }

    /**
     * [RecipeDigitizationRecipeItemsAdapter] listener
     */
    interface IRecipeDigitizationRecipeItemsAdapterListener : RecipeDigitalizationToolItemsAdapter.IRecipeDigitalizationToolItemListener {
        // Recipe name
        fun onRecipeDigitizationRecipeNameUpdate(binding: ViewItemRecipeDigitalizationRecipeNameBinding)

        // Difficulty
        fun onRecipeDigitizationDifficultyItemClick(item: RecipeDigitalizationStepItemDifficultyItemModelView)

        // Cooking time
        fun onRecipeDigitizationCookingTimeItemClick(item: RecipeDigitalizationStepItemCookingTimeModelView)

        // Quantity
        fun onRecipeDigitizationQuantityUnitFilterClick(item: RecipeDigitalizationStepItemQuantityModelView)

        // Ingredient
        fun onRecipeDigitizationIngredientNameUpdate(
            binding: ViewItemRecipeDigitalizationIngredientBinding,
            item: RecipeDigitalizationStepItemIngredientModelView
        )

        /**
         * Called on every ingredient bind, straight after the name callback, with the same binding
         * and item. Both therefore run again each time the row is rebound.
         */
        fun onRecipeDigitizationIngredientQuantityUpdate(
            binding: ViewItemRecipeDigitalizationIngredientBinding,
            item: RecipeDigitalizationStepItemIngredientModelView
        )

        /**
         * Called when the unit selector is tapped, before this adapter turns the arrow up.
         */
        fun onRecipeDigitizationIngredientUnitOfMeasureItemClick(item: RecipeDigitalizationStepItemIngredientModelView)

        // Add item
        fun onRecipeDigitizationAddItemClick(item: RecipeDigitalizationStepItemAddItemModelView)

        // Step
        fun onRecipeDigitizationStepUpdate(
            binding: ViewItemRecipeDigitalizationStepBinding,
            item: RecipeDigitalizationStepItemStepModelView
        )

        // Info
        fun onRecipeDigitizationInfoUpdate(binding: ViewItemRecipeDigitalizationInfoBinding)

        // Show dish
        fun onRecipeDigitizationShowDishLoadImage(binding: ViewItemRecipeDigitalizationShowDishBinding)
        /**
         * Only the ShowDishAnnulla view triggers this, and its handler is set only while the row
         * shows an image. It takes no arguments, so the listener must work out the row on its own.
         */
        fun onRecipeDigitizationShowDishCancelImage()
    }
}
