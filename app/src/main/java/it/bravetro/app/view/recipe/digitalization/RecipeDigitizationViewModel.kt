/*
 * Builds and keeps the editable model behind a multi-step recipe-digitisation form, and turns it
 * into an upload request. initListSingle loads a label dictionary and the recipe filters, then
 * fills one mutable list with five form steps and pushes that list into a subject. Later calls
 * change that same list in place: addItemToStepList inserts ingredient or step rows, and the
 * update methods write user input into the matching item. After most edits a fresh
 * UploadDigitalRecipeRequest is built from the whole list and pushed to a second subject. init
 * must be called before uploadDigitalRecipeSingle, which sends the request built at that moment.
 */
package it.bravetro.app.view.recipe.digitalization

import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import it.bravetro.app.R
import it.bravetro.app.commons.rx.refresh
import it.bravetro.app.model.remote.data.CookBookDigitalPhase
import it.bravetro.app.model.remote.data.FoodIngredient
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.recipe.modelview.digitalization.ARecipeDigitalizationStepItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemAddItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemCookingTimeItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemCookingTimeModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemInfoModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemIngredientModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemQuantityItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemQuantityModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemRecipeNameModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemShowDishModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemStepModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolsUsedModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepModelView
import it.bravetro.app.view.utils.RecipeUploadImageUtils
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import javax.inject.Inject

import timber.log.Timber

/**
 * View model for the digitisation form, holding state across its calls; the repository supplies
 * the recipe filters and performs the final upload.
 */
class RecipeDigitizationViewModel @Inject constructor(
    private val recipeRepository: RecipeRepository
) : ABaseViewModel() {

    /**
     * Set only by init; reading it before init, as uploadDigitalRecipeSingle does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cookBookId: String
    /**
     * Counter behind getUnitOfMeasureItemID. It is never reset, so unit ids stay distinct across
     * every ingredient made by this instance: the first ingredient gets "0" to "8", and the next
     * added ingredient gets "9" to "17".
     */
    private var unitOfMeasureItemID = 0

    /* BehaviorSubject of Recipe Digitalization Steps */
    private val digitizationRecipeSubject = BehaviorSubject.createDefault(arrayListOf<RecipeDigitalizationStepModelView>())
    /**
     * The single source of truth for the form. Every add and update method mutates this list and
     * its items directly rather than replacing them.
     */
    private val recipeDigitizationStepItemList = arrayListOf<RecipeDigitalizationStepModelView>()
    /**
     * Starts from UploadDigitalRecipeRequest.empty() and receives a newly generated request after
     * each name, ingredient, step, info or image update.
     */
    private val digitalRecipeBundleSubject = BehaviorSubject.createDefault(UploadDigitalRecipeRequest.empty())

    /**
     * Must run before uploadDigitalRecipeSingle, because cookBookId is lateinit.
     */
    fun init(cookBookId: String) {
        this.cookBookId = cookBookId
    }

    /**
     * hide() exposes the subject only as an Observable, so callers cannot push values into it.
     */
    val digitizationRecipeStepObservable
        get() = digitizationRecipeSubject.hide()

    /**
     * Returns the live mutable list, not a copy, so a caller that changes it changes the view
     * model's state.
     */
    val digitizationRecipeStepList
        get() = recipeDigitizationStepItemList

    /**
     * Applies the project's refresh extension to the step-list subject after the list has been
     * mutated in place; addItemToStepList and updateDishImageInStepList call it.
     */
    fun refreshDigitizationRecipeList() {
        digitizationRecipeSubject.refresh()
    }

    /**
     * Reads the subject's current value rather than the backing list. It is 0 until initListSingle
     * has emitted, and the elvis operator covers a null value.
     */
    val digitizationRecipeStepListSize
        get() = digitizationRecipeSubject.value?.size ?: 0

    /**
     * Running this more than once appends five more steps to the same list, because the list is
     * never cleared first.
     */
    fun initListSingle(): Observable<Boolean> {

        val dictionarySingle = RemoteTextManager.getLabelDictionarySingle().toObservable()
        val filtersSingle = recipeRepository.performDoRecipesFiltersGet().toObservable()

        // Both sources come from Singles, so each emits at most once, and combineLatest emits a
        // single bundle only after both have succeeded. An error from either source ends the
        // stream with that error.
        return Observable.combineLatest(dictionarySingle, filtersSingle,
                io.reactivex.functions.BiFunction { dictionary: DictionaryWrapper, filterResponse: RecipesFiltersGetResponse ->
                    BundleDigitalRecipe(dictionary, filterResponse)
                }).map {
            // These are filled only by a matching filter key. If the response lacks any of the
            // three keys, or recipeFilters is null, reading them below throws
            // UninitializedPropertyAccessException inside map, and the stream errors.
            lateinit var cookingTimeItem: RecipeDigitalizationStepItemCookingTimeModelView
            lateinit var difficultyItem: RecipeDigitalizationStepItemDifficultyModelView
            lateinit var quantityItem: RecipeDigitalizationStepItemQuantityModelView

            // Filters with other keys are ignored. If a key appears twice, the later filter
            // overwrites the earlier item.
            it.filterResp.recipeFilters?.let { recipeFilters ->
                for (recipeFilter in recipeFilters) {
                    // "key_marchi" matches but builds nothing, so brand filters add no form item.
                    when (recipeFilter.key) {
                        // Cooking Time
                        "key_tempo_di_preparazione" -> {
                            // Each tag becomes one unselected choice, and a null label or tagId
                            // becomes an empty string. An empty tagValues list gives an item with
                            // no choices.
                            val cookingTimeItemList = arrayListOf<RecipeDigitalizationStepItemCookingTimeItemModelView>()
                            recipeFilter.tagValues?.let { tagValues ->
                                for (tagValue in tagValues) {
                                    cookingTimeItemList.add(RecipeDigitalizationStepItemCookingTimeItemModelView(
                                        tagValue.label ?: "",
                                        tagValue.tagId ?: "",
                                        false
                                    ))
                                }
                            }
                            // The filter's key and label head the choice list; a null key or label
                            // becomes an empty string.
                            cookingTimeItem = RecipeDigitalizationStepItemCookingTimeModelView(
                                recipeFilter.key ?: "",
                                recipeFilter.label ?: "",
                                cookingTimeItemList
                            )

                        }
                        // Difficulty
                        "key_complessita" -> {
                            val difficultyItemList = arrayListOf<RecipeDigitalizationStepItemDifficultyItemModelView>()
                            recipeFilter.tagValues?.let { tagValues ->
                                for (tagValue in tagValues) {
                                    difficultyItemList.add(RecipeDigitalizationStepItemDifficultyItemModelView(
                                        tagValue.label ?: "",
                                        tagValue.tagId ?: "",
                                        false
                                    ))
                                }
                            }
                            // Same shape as the cooking-time item: one unselected choice per tag
                            // value.
                            difficultyItem = RecipeDigitalizationStepItemDifficultyModelView(
                                recipeFilter.key ?: "",
                                recipeFilter.label ?: "",
                                difficultyItemList)

                        }
                        // Quantity
                        "key_dosi" -> {
                            // Number of persons list
                            val quantityItemList = arrayListOf<RecipeDigitalizationStepItemQuantityItemModelView>()
                            recipeFilter.tagValues?.let { tagValues ->
                                for (tagValue in tagValues) {
                                    quantityItemList.add(RecipeDigitalizationStepItemQuantityItemModelView(
                                        tagValue.label ?: "",
                                        tagValue.tagId ?: "",
                                        false
                                    ))
                                }
                            }

                            // One unselected choice per tag value, under the filter's key and
                            // label.
                            quantityItem = RecipeDigitalizationStepItemQuantityModelView(
                                recipeFilter.key ?: "",
                                recipeFilter.label ?: "",
                                quantityItemList
                            )
                        }
                        // Brands
                        "key_marchi" -> {

                        }
                    }
                }
            }

            // Adds the five steps in form order: recipe info (name, difficulty, quantity, cooking
            // time), ingredients, preparation steps, tips, and the dish photo. The ingredient step
            // starts with ingredient 1, which offers nine unit choices whose ids come from the
            // counter, followed by an add row of type "2". The preparation step starts with step 1
            // and an add row of type "1". These type strings are the ones addItemToStepList
            // checks. The five tool choices have fixed ids "1" to "5" and start unselected.
            recipeDigitizationStepItemList.add(
                RecipeDigitalizationStepModelView(
                    titolo = it.dictionary["mobileapp_label_add_info_your_recipe_title"],
                    stepItems = arrayListOf(
                        RecipeDigitalizationStepItemRecipeNameModelView(),
                        difficultyItem,
                        quantityItem,
                        cookingTimeItem
                    )
            ))

            // Ingredient list
            recipeDigitizationStepItemList.add(RecipeDigitalizationStepModelView(
                titolo = it.dictionary["mobileapp_label_add_all_the_ingredients_title"],
                stepItems = arrayListOf(
                    RecipeDigitalizationStepItemIngredientModelView(
                        ingredientNumber = 1,
                        title = it.dictionary["mobileapp_label_ingredient"],
                        ingredientUnitOfMeasureList = arrayListOf(
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_grams"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_hectograms"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_gram"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_liters"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_centilitres"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_milliliters"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_qb"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_spoon"]),
                            RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                getUnitOfMeasureItemID(), it.dictionary["mobileapp_label_unit_of_measure_spoons"])
                        )
                    ),
                    RecipeDigitalizationStepItemAddItemModelView(
                        it.dictionary["mobileapp_label_add_new_ingredient"], "2")
                )
            ))

            // Step list
            recipeDigitizationStepItemList.add(RecipeDigitalizationStepModelView(
                titolo = it.dictionary["mobileapp_label_explains_the_preparation_title"],
                stepItems = arrayListOf(
                    RecipeDigitalizationStepItemStepModelView(
                        stepNumber = 1,
                        stepTitle = it.dictionary["mobileapp_label_step"],
                        stepDescription = ""),
                    RecipeDigitalizationStepItemAddItemModelView(
                        it.dictionary["mobileapp_label_add_new_step"], "1")
                )
            ))

            // Extra info list
            recipeDigitizationStepItemList.add(RecipeDigitalizationStepModelView(
                titolo = it.dictionary["mobileapp_label_tips_for_the_recipe_title"],
                stepItems = arrayListOf(
                    RecipeDigitalizationStepItemInfoModelView(
                        "",
                        it.dictionary["mobileapp_label_additional_info"],
                        ""
                    ),
                    RecipeDigitalizationStepItemToolsUsedModelView(
                        it.dictionary["mobileapp_label_what_tools_did_you_use"],
                        it.dictionary["mobileapp_label_necessary_tools"],
                        arrayListOf(
                            RecipeDigitalizationStepItemToolItemModelView("1", it.dictionary["mobileapp_label_recipe_tool_blender"], R.drawable.icona_digitalizzaione_ricetta_strumenti_frullatore, false),
                            RecipeDigitalizationStepItemToolItemModelView("2", it.dictionary["mobileapp_label_recipe_tool_fridge"], R.drawable.icona_digitalizzaione_ricetta_strumenti_frigorifero, false),
                            RecipeDigitalizationStepItemToolItemModelView("3", it.dictionary["mobileapp_label_recipe_tool_oven"], R.drawable.icona_digitalizzaione_ricetta_strumenti_forno, false),
                            RecipeDigitalizationStepItemToolItemModelView("4", it.dictionary["mobileapp_label_recipe_tool_sbatter"], R.drawable.icona_digitalizzaione_ricetta_strumenti_sbattitore, false),
                            RecipeDigitalizationStepItemToolItemModelView("5", it.dictionary["mobileapp_label_recipe_tool_pan"], R.drawable.icona_digitalizzaione_ricetta_strumenti_padella, false)
                        )
                    )
                )
            ))

            // Show finished dish list
            recipeDigitizationStepItemList.add(RecipeDigitalizationStepModelView(
                titolo = it.dictionary["mobileapp_label_show_us_your_masterpiece_title"],
                stepItems = arrayListOf(
                    RecipeDigitalizationStepItemShowDishModelView(
                        it.dictionary["mobileapp_label_show_us_your_hirin"],
                        it.dictionary["mobileapp_label_optional_step"],
                        null,
                        null,
                        it.dictionary["mobileapp_label_upload_photos_disclaimer"]
                    )
                )
            ))

            // Emits the backing list object itself, not a copy.
            digitizationRecipeSubject.onNext(recipeDigitizationStepItemList)

            // The Boolean only signals that the form was built. Failures arrive as onError
            // instead.
            true

        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adds one row to the ingredient step for type "2" or to the preparation step for type "1".
     * Any other type changes nothing but still refreshes.
     */
    fun addItemToStepList(itemType: String, dictionary: DictionaryWrapper) {
        // Items are edited through ListIterator remove and add, so stepItems must be a mutable
        // list; here they are built with arrayListOf.
        if (itemType == "2") { // add item is an ingredient

            // Only the first step holding an ingredient row that is followed by at least one more
            // item is changed.
            val stepIterator = recipeDigitizationStepItemList.listIterator()
            stepLoop@ while (stepIterator.hasNext()) {
                val recipeStep = stepIterator.next()
                // The ingredient rows sit before the add row inside the same step, so the first
                // ingredient found marks the step to extend.
                val itemIterator = recipeStep.stepItems.listIterator()
                while (itemIterator.hasNext()) {
                    val recipeItem = itemIterator.next()
                    if (recipeItem is RecipeDigitalizationStepItemIngredientModelView) {
                        // Move to the last item of the step (the add button) and replace it
                        var nextIndex = 0
                        // Moves the cursor until the item just returned is the last one in the
                        // step. Example: with [ingredient 1, add], next() returns the add row,
                        // nextIndex becomes 2, which equals the size 2, and the loop stops.
                        do {
                            // If nothing follows the ingredient, there is no add row to replace,
                            // so the search moves to the next step.
                            if (!itemIterator.hasNext()) continue@stepLoop
                            itemIterator.next()
                            nextIndex = itemIterator.nextIndex()
                        } while (nextIndex != recipeStep.stepItems.size)
                        // Removes the add row just returned. The new rows are then inserted at its
                        // place, so the add row stays last.
                        itemIterator.remove()
                        // The new number equals the old step size: [ingredient 1, add] gives
                        // ingredient 2, and [ingredient 1, ingredient 2, add] gives ingredient 3.
                        // This keeps numbering 1-based only while the step holds ingredient rows
                        // followed by one add row. Its nine unit ids continue the shared counter.
                        itemIterator.add(RecipeDigitalizationStepItemIngredientModelView(
                            ingredientNumber = nextIndex,
                            title = dictionary["mobileapp_label_ingredient"],
                            ingredientUnitOfMeasureList = arrayListOf(
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_grams"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_hectograms"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_gram"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_liters"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_centilitres"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_milliliters"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_qb"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_spoon"]),
                                RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView(
                                    getUnitOfMeasureItemID(), dictionary["mobileapp_label_unit_of_measure_spoons"]))
                        ))
                        // Re-adds the add row with type "2" after the new ingredient, so the next
                        // call finds the same layout.
                        itemIterator.add(RecipeDigitalizationStepItemAddItemModelView(
                            dictionary["mobileapp_label_add_new_ingredient"], "2"))
                        // Stops after one insertion, so a single call adds exactly one row.
                        break@stepLoop
                    }
                }
            }
        } else if (itemType == "1") { // add item is a step
            // Same walk as the ingredient branch, keyed on the preparation-step item type.
            val stepIterator = recipeDigitizationStepItemList.listIterator()
            stepLoop@ while (stepIterator.hasNext()) {
                val recipeStep = stepIterator.next()
                val itemIterator = recipeStep.stepItems.listIterator()
                while (itemIterator.hasNext()) {
                    val recipeItem = itemIterator.next()
                    // From [step 1, add], the walk reaches the add row with nextIndex 2. That row
                    // is replaced by step 2, which has an empty description, and a new add row of
                    // type "1" follows it.
                    if (recipeItem is RecipeDigitalizationStepItemStepModelView) {
                        // Move to the last item of the step (the add button) and replace it
                        var nextIndex = 0
                        do {
                            if (!itemIterator.hasNext()) continue@stepLoop
                            itemIterator.next()
                            nextIndex = itemIterator.nextIndex()
                        } while (nextIndex != recipeStep.stepItems.size)
                        itemIterator.remove()
                        itemIterator.add(RecipeDigitalizationStepItemStepModelView(nextIndex,
                            dictionary["mobileapp_label_step"], ""))
                        itemIterator.add(RecipeDigitalizationStepItemAddItemModelView(
                            dictionary["mobileapp_label_add_new_step"], "1"))
                        break@stepLoop
                    }
                }
            }
        }

        // Runs for every itemType, including ones that matched no branch.
        refreshDigitizationRecipeList()
    }

    /**
     * Sets the name only on the first recipe-name item. The step-list subject is not refreshed
     * here, unlike updateDishImageInStepList.
     */
    fun updateRecipeNameInStepList(text: String) {

        stepLoop@ for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {
                if (recipeItem is RecipeDigitalizationStepItemRecipeNameModelView) {
                    recipeItem.name = text
                    break@stepLoop
                }
            }
        }

        digitalRecipeBundleSubject.onNext(generateUploadDigitalRecipeRequest())
    }

    /**
     * Finds the ingredient by ingredientNumber, so the numbers must stay unique. A null name or
     * quantity leaves that field as it was, which lets callers update one field at a time.
     */
    fun updateIngredientInStepList(ingredientName: String?, ingredientQuantity: String?, ingredient: RecipeDigitalizationStepItemIngredientModelView) {

        stepLoop@ for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {
                if (recipeItem is RecipeDigitalizationStepItemIngredientModelView) {
                    if (recipeItem.ingredientNumber == ingredient.ingredientNumber) {
                        ingredientName?.let { recipeItem.ingredientName = it }
                        ingredientQuantity?.let { recipeItem.ingredientQuantity = it }
                        break@stepLoop
                    }
                }
            }
        }

        // Emits a new request even if no ingredient matched.
        digitalRecipeBundleSubject.onNext(generateUploadDigitalRecipeRequest())
    }

    /**
     * Matches on stepNumber, so only the first step with that number is changed.
     */
    fun updateStepDescriptionInStepList(stepDescription: String, stepItem: RecipeDigitalizationStepItemStepModelView) {

        stepLoop@ for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {
                if (recipeItem is RecipeDigitalizationStepItemStepModelView) {
                    if (recipeItem.stepNumber == stepItem.stepNumber) {
                        recipeItem.stepDescription = stepDescription
                        break@stepLoop
                    }
                }
            }
        }

        digitalRecipeBundleSubject.onNext(generateUploadDigitalRecipeRequest())
    }

    /**
     * Writes only the first info item. The request also emits when no info item exists.
     */
    fun updateInfoDescriptionInStepList(infoDescription: String) {

        stepLoop@ for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {
                if (recipeItem is RecipeDigitalizationStepItemInfoModelView) {
                    recipeItem.infoDescription = infoDescription
                    break@stepLoop
                }
            }
        }

        digitalRecipeBundleSubject.onNext(generateUploadDigitalRecipeRequest())
    }

    /**
     * Both values are assigned as given, so passing nulls clears the stored image. The list is
     * refreshed before the request is rebuilt, so both subjects reflect the new image.
     */
    fun updateDishImageInStepList(loadedImage: Uri?, imageBitmap: Bitmap?) {

        stepLoop@ for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {
                if (recipeItem is RecipeDigitalizationStepItemShowDishModelView) {
                        recipeItem.dishImageUri = loadedImage
                        recipeItem.dishImageBitmap = imageBitmap
                        break@stepLoop
                }
            }
        }

        refreshDigitizationRecipeList()
        digitalRecipeBundleSubject.onNext(generateUploadDigitalRecipeRequest())
    }

    /**
     * Builds the request from the list as it stands at call time, not from
     * digitalRecipeBundleSubject's last value. It needs init to have set cookBookId.
     */
    fun uploadDigitalRecipeSingle(): Single<Recipe> {
        // also logs the start message as a side effect and returns the request unchanged.
        return recipeRepository.uploadDigitalRecipeSingle(
                cookBookId, generateUploadDigitalRecipeRequest().also { Timber.d("Start recipe uploading") })
    }

    val digitalRecipeRequestObservable
        get() = digitalRecipeBundleSubject.hide()

    /*
        UTILS
     */
    private fun getUnitOfMeasureItemID(): String {
        // Post-increment returns the current value, then advances it, so the first call yields "0"
        // and the second "1".
        return (unitOfMeasureItemID++).toString()
    }

    /**
     * Walks every item of every step and maps each known item type to request fields. Nothing in
     * the list is changed. Each call re-encodes the dish bitmap through RecipeUploadImageUtils.
     */
    private fun generateUploadDigitalRecipeRequest(): UploadDigitalRecipeRequest {

        val digitalPhases: MutableList<CookBookDigitalPhase> = arrayListOf()
        val ingredientList: MutableList<FoodIngredient> = arrayListOf()
        val toolsUsed: MutableList<String> = arrayListOf()
        var difficulty = ""
        var quantity = ""
        var cookingTime = ""
        var recipeName = ""
        var infoDescription = ""
        var dishImage = ""

        for (recipeStep in recipeDigitizationStepItemList) {
            for (recipeItem in recipeStep.stepItems) {

                if (recipeItem is RecipeDigitalizationStepItemStepModelView) { // It's a step
                    // Steps with an empty description are skipped, but the rest keep their own
                    // numbers. If steps 1 and 3 are filled and step 2 is empty, the phases carry
                    // numbers 1 and 3.
                    if (recipeItem.stepDescription.isNotEmpty()) {
                        digitalPhases.add(CookBookDigitalPhase(
                            recipeItem.stepDescription,
                            recipeItem.stepNumber
                        ))
                    }
                }

                // If more than one info item exists, the last one's text wins.
                if (recipeItem is RecipeDigitalizationStepItemInfoModelView) { // It's an expert advice
                    infoDescription = recipeItem.infoDescription
                }

                if (recipeItem is RecipeDigitalizationStepItemIngredientModelView) { // It's an ingredient
                    // Ingredients without a name are left out even if a quantity was entered.
                    if (recipeItem.ingredientName.isNotEmpty()) {
                        val ingredientRequest = FoodIngredient(
                            recipeItem.ingredientName,
                            recipeItem.ingredientQuantity,
                            "")

                        // The unit starts empty and takes the label of a selected unit. If several
                        // are selected, the last in the list wins, and with none selected it stays
                        // "".
                        recipeItem.ingredientUnitOfMeasureList.forEach {
                            if (it.isSelected) { ingredientRequest.unitOfMeasure = it.label }
                        }

                        ingredientList.add(ingredientRequest)
                    }
                }

                // The same rule applies to difficulty, quantity and cooking time: the last
                // selected choice's label wins, and the field stays "" when nothing is selected.
                if (recipeItem is RecipeDigitalizationStepItemDifficultyModelView) { // Find the selected item
                    recipeItem.difficultyItemList.forEach {
                        if (it.isSelected) {
                            difficulty = it.label
                        }
                    }
                }

                if (recipeItem is RecipeDigitalizationStepItemQuantityModelView) { // Find the selected item
                    recipeItem.quantityItemList.forEach {
                        if (it.isSelected) {
                            quantity = it.label
                        }
                    }
                }

                if (recipeItem is RecipeDigitalizationStepItemCookingTimeModelView) { // Find the selected item
                    recipeItem.cookingTimeItemList.forEach {
                        if (it.isSelected) {
                            cookingTime = it.label
                        }
                    }
                }

                if (recipeItem is RecipeDigitalizationStepItemRecipeNameModelView) {
                    recipeName = recipeItem.name
                }

                // Unlike the single-choice fields, every selected tool is collected, in list
                // order, by its description.
                if (recipeItem is RecipeDigitalizationStepItemToolsUsedModelView) { // Find the selected item
                    recipeItem.toolList.forEach {
                        if (it.isSelected) {
                            toolsUsed.add(it.description)
                        }
                    }
                }

                // The result is assigned directly as the request's image string. A dish item is
                // always present after initListSingle, so this runs on every generation.
                if (recipeItem is RecipeDigitalizationStepItemShowDishModelView) {
                    dishImage = RecipeUploadImageUtils.compressImageToByteArray(recipeItem.dishImageBitmap)
                }

            }
        }

        // Arguments are positional and must match the request constructor's parameter order. The
        // phases and ingredients are passed as toList copies, while toolsUsed is passed as the
        // list built here.
        return UploadDigitalRecipeRequest(
            digitalPhases.toList(),
            infoDescription,
            ingredientList.toList(),
            difficulty,
            quantity,
            dishImage,
            cookingTime,
            recipeName,
            toolsUsed
        )
    }

}
