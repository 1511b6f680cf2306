/*
 * Keeps the recipe filter selection as a nullable bundle in a state flow and derives from it the
 * chip list and an is-filtering flag. Opening the dialog builds a default bundle from the
 * repository on first use, under a mutex, and posts an OpenFilterDialog event that stays held
 * until consumed. The composable extension collects that event, consumes it and shows the filter
 * dialog wired to the view model's select and reset callbacks. Because filter items are mutated in
 * place, each change also bumps a counter so the combined flow re-emits the same bundle instance.
 */
package it.bravetro.app.view.recipe.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.view.recipe.categories.RecipeCategoriesDetailFilterDialogFragment
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.compose.state.FilterChipsState
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkBottomButtonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkLowFixedHeaderModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsItemModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingItemModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingModelView
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Composable
fun IRecipesFilterViewModel.manageRecipesFilterEvents() {
    val context = LocalContext.current

    recipesFilterEventsFlow.collectAsEffectWithLifecycle { event ->
        consumeRecipesFilterEvent()
        context.toFragmentActivitySafe()?.run {
            when (event) {
                is RecipesFilterHelper.Event.OpenFilterDialog -> {
                    RecipeCategoriesDetailFilterDialogFragment.newInstance(
                        filterDialogBundle = event.bundle,
                        activity = this,
                        onRecipeFilterSelected = onRecipesFilterSelected,
                        onRecipeFilterReset = onRecipesFilterReset
                    ).show(supportFragmentManager, "RecipeCategoriesDetailFilterDialogFragment")
                }
            }
        }
    }
}

class RecipesFilterHelper @Inject constructor(
    private val recipeRepository: RecipeRepository
) {

  /**
   * Serialises openFilterDialogSuspend so a second call waits, then finds the bundle built by the
   * first call instead of fetching defaults again.
   */
  private val mutex = Mutex()
  /**
   * The counter's value is ignored; incrementing it only makes filterFlow emit again.
   */
  private val _triggerRefreshFlow = MutableStateFlow(0)
  private val _filterFlow = MutableStateFlow<RecipeCategoriesDetailFilterDialogBundle?>(null)
  /**
   * Emits whenever the bundle reference or the refresh counter changes, so an in-place edit of the
   * same bundle still reaches the chip and is-filtering flows.
   */
  val filterFlow = combine(_filterFlow.asStateFlow(), _triggerRefreshFlow.asStateFlow()) { bundle, _ ->
    bundle
  }
  /**
   * A null bundle counts as not filtering; distinctUntilChanged passes on only true/false
   * transitions, not every refresh.
   */
  val isFilteringFlow = filterFlow.map { it != null && isFiltering(it) }.distinctUntilChanged()
  /**
   * Chips come out in section order difficulty, time cooking, persons, marks, one per selected
   * item, and a null bundle gives an empty list; for example one selected difficulty and two
   * selected marks give three chips.
   */
  val filterTagsFlow = filterFlow.map { bundle ->
    buildList {
      bundle?.run {
        // Add difficulty filters
        difficulty?.tagValues.orEmpty()
            .filter { it.isSelected }
            .map { FilterChipsState.Chip(id = it.tagId, label = it.label) }.also(::addAll)

        // Add time-cooking filters
        timeCooking?.tagValues.orEmpty()
            .filter { it.isSelected }
            .map { FilterChipsState.Chip(id = it.tagId, label = it.label) }.also(::addAll)

        // Add persons filters
        persons?.tagValues.orEmpty()
            .filter { it.isSelected }
            .map { FilterChipsState.Chip(id = it.tagId, label = it.label) }.also(::addAll)

        // Add mark filters
        markSelection.orEmpty()
            .filter { it.isSelected }
            .map { FilterChipsState.Chip(id = it.tagId, label = it.label) }.also(::addAll)
      }

    }
  }

  /**
   * Holds the last event until consumeFilterEvent sets it back to null, which filterNotNull hides.
   * The reset matters because a state flow drops a value equal to the current one, so an identical
   * second event would otherwise not be delivered.
   */
  private val _eventFlow = MutableStateFlow<Event?>(null)
  val eventsFlow = _eventFlow.asStateFlow().filterNotNull()

  suspend fun openFilterDialogSuspend() {
    // If the repository call throws, the exception leaves the lambda, _filterFlow stays null and
    // no event is posted.
    mutex.withLock {
      val filters = _filterFlow.updateAndGet {
        it ?: getDefaultFilterState()
      }

      // The !! holds because the lambda returns either the existing bundle or the freshly built
      // one. The event carries that same instance, so edits the dialog makes to it are also seen
      // through _filterFlow.
      propagateEvent(Event.OpenFilterDialog(filters!!))
    }
  }

  /**
   * Unselects each item carrying this id in any of the four sections. With no bundle yet nothing
   * changes, but the refresh still re-emits null.
   */
  fun removeFilter(id: String) {
    unselectBundleItem(id)
    forceFilterRefresh()
  }

  fun updateSelectedFilter(bundle: RecipeCategoriesDetailFilterDialogBundle) {
    _filterFlow.value = bundle

    // Needed when the dialog hands back the instance already stored, since a state flow ignores
    // assigning an equal value.
    forceFilterRefresh()
  }

  fun consumeFilterEvent() {
    _eventFlow.value = null
  }

  private suspend fun getDefaultFilterState(): RecipeCategoriesDetailFilterDialogBundle {
    // await suspends until the repository's Rx source delivers, and rethrows its error to the
    // caller.
    val recipesFiltersResponse = recipeRepository.performDoRecipesFiltersGet().await()

    var difficulty: RecipeCategoriesFilterDifficultyModelView? = null
    var timeCooking: RecipeCategoriesFilterTimeCookingModelView? = null
    var persons: RecipeCategoriesFilterPersonsModelView? = null
    var markSelection: List<RecipeCategoriesFilterMarkModelView>? = null
    var markList = mutableListOf<RecipeCategoriesFilterMarkModelView>()
    var markLowFixedHeader: RecipeCategoriesFilterMarkLowFixedHeaderModelView? = null
    var view: RecipeCategoriesFilterMarkBottomButtonsModelView? = null

    // Each recognised key fills one section with all items unselected. A null response or filter
    // list leaves every section and the mark header null, and the mark list empty.
    recipesFiltersResponse?.recipeFilters?.forEach {
      // Any key other than the four below throws, so a single unexpected filter in the response
      // makes the whole default build fail.
      when (it.key) {
        "key_tempo_di_preparazione" -> {

          val timecookingElements = arrayListOf<RecipeCategoriesFilterTimeCookingItemModelView>()
          it.tagValues?.forEach {
            timecookingElements.add(
              RecipeCategoriesFilterTimeCookingItemModelView(
              it.label ?: "",
              it.tagId ?: "", false
            )
            )
          }
          timeCooking = RecipeCategoriesFilterTimeCookingModelView(
            it.key ?: "", it.label ?: "",
            timecookingElements
          )
        }
        "key_marchi" -> {
          markLowFixedHeader = RecipeCategoriesFilterMarkLowFixedHeaderModelView(
            it.label!!
          )
          it.tagValues?.forEach {
            markList.add(
              RecipeCategoriesFilterMarkModelView(
                it.tagId ?: "", it.image ?: "",
                it.label ?: "", false
              )
            )
          }
          markSelection = markList
        }
        "key_dosi" -> {
          var personsElements = mutableListOf<RecipeCategoriesFilterPersonsItemModelView>()
          it.tagValues?.forEach {
            personsElements.add(
              RecipeCategoriesFilterPersonsItemModelView(
                it.label ?: "", it.tagId ?: "",
                false
              )
            )
          }
          persons = RecipeCategoriesFilterPersonsModelView(
            it.key ?: "",
            it.label ?: "",
            personsElements
          )
        }
        "key_complessita" -> {
          var difficultyElements =
              mutableListOf<RecipeCategoriesFilterDifficultyItemModelView>()
          it.tagValues?.forEach {
            difficultyElements.add(
              RecipeCategoriesFilterDifficultyItemModelView(
                it.label ?: "", it.tagId
                ?: "", false
              )
            )
          }
          difficulty = RecipeCategoriesFilterDifficultyModelView(
            it.key ?: "", it.label ?: "",
            difficultyElements
          )
        }
        else -> { throw RuntimeException("Filter item not supported") }
      }
    }

    // The bottom-buttons model is always built with empty texts and false, whatever the response
    // holds.
    view = RecipeCategoriesFilterMarkBottomButtonsModelView(
      "",
      "",
      false
    )

    // Because of this reassignment, markSelection is an empty list rather than null when the
    // response had no mark section.
    markSelection = markList
    return RecipeCategoriesDetailFilterDialogBundle(
      difficulty,
      timeCooking,
      persons,
      markLowFixedHeader,
      markSelection, view!!
    )
  }

  private fun propagateEvent(event: Event) {
    _eventFlow.value = event

  }

  private fun forceFilterRefresh() {
    // As we are relying on mutable entities we need to force refresh when they are mutated.
    _triggerRefreshFlow.update { it + 1 }
  }

  private fun isFiltering(bundle: RecipeCategoriesDetailFilterDialogBundle): Boolean {
    // A missing section counts as having no selection. One selected item in any section is enough to
    // count as filtering.
    if (bundle.difficulty?.tagValues.orEmpty().any { it.isSelected }) return true
    if (bundle.persons?.tagValues.orEmpty().any { it.isSelected }) return true
    if (bundle.timeCooking?.tagValues.orEmpty().any { it.isSelected }) return true
    if (bundle.markSelection.orEmpty().any { it.isSelected }) return true
    return false
  }

  /**
   * This only clears selections and never sets them. It mutates the stored bundle in place, which
   * is why removeFilter follows it with a refresh.
   */
  private fun unselectBundleItem(id: String) {
    // Removing selected
    _filterFlow.value?.difficulty?.tagValues?.forEach { it ->
      if (it.tagId.equals(id)) it.isSelected = false
    }
    _filterFlow.value?.timeCooking?.tagValues?.forEach { it ->
      if (it.tagId.equals(id)) it.isSelected = false
    }
    _filterFlow.value?.persons?.tagValues?.forEach { it ->
      if (it.tagId.equals(id)) it.isSelected = false
    }
    _filterFlow.value?.markSelection?.forEach { it ->
      if (it.tagId.equals(id)) it.isSelected = false
    }
  }

  /**
   * Events posted through eventsFlow; OpenFilterDialog carries the bundle the dialog opens with.
   */
  interface Event {
    data class OpenFilterDialog(val bundle: RecipeCategoriesDetailFilterDialogBundle) : Event
  }

}
