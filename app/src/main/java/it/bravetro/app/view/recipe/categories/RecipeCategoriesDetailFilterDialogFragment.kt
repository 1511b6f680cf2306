/*
 * Shows a bottom sheet where the user picks recipe filters: marks, difficulty, cooking time and
 * persons. The edited filter bundle goes back to the caller through optional callbacks.
 * newInstance puts the bundle in the arguments and registers two activity-level observers whose
 * keys the fragment keeps; onCreate reads the bundle back, and onDialogViewCreated builds the grid
 * from the view model's items. Every click handler changes selection flags on that one shared
 * bundle, enables saving and rebuilds the list from a fresh getFilterItems call. Save and reset
 * each notify their own observer key with the bundle, then dismiss.
 */
package it.bravetro.app.view.recipe.categories

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import it.bravetro.app.databinding.DialogViewCategoryDetailFilterBinding
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment
import it.bravetro.app.view.extensions.getRandomKey
import it.bravetro.app.view.extensions.notify
import it.bravetro.app.view.extensions.observe
import it.bravetro.app.view.recipe.adapter.RecipeCategoriesDetailFilterRecyclerAdapter
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import it.bravetro.app.view.recipe.modelview.categories.ARecipeCategoriesFilterModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterMarkModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterPersonsModelView
import it.bravetro.app.view.recipe.modelview.categories.RecipeCategoriesFilterTimeCookingModelView
import it.bravetro.app.view.recipe.trackings.RecipeCategoriesDetailFilterDialogFragmentTrackingHelper
import it.bravetro.app.view.widget.dialog.ANewBottomSheetDialogFragment
import java.util.ArrayList
import timber.log.Timber

/**
 * [ANewBottomSheetDialogFragment] per la selezione dei filtri delle ricette.
 */
class RecipeCategoriesDetailFilterDialogFragment
    : ANewBottomSheetDialogFragment<DialogViewCategoryDetailFilterBinding>(),
        RecipeCategoriesDetailFilterRecyclerAdapter.IRecipeCategoriesFilterRecyclerAdapterListener, MultipleActionDialogFragment.MultipleActionDialogListener {

    // Assigned in initFilterItems, so the click handlers that call updataDataSet work only after
    // onDialogViewCreated has run.
    private lateinit var recipeCategoriesDetailFilterRecyclerAdapter: RecipeCategoriesDetailFilterRecyclerAdapter
    private val recipeCategoriesFilterViewModel: RecipeCategoriesDetailFilterViewModel by viewModels()

    // The single filter state that every handler edits in place and that save and reset send back;
    // it is set in onCreate from the arguments.
    private lateinit var recipeCategoriesDetailFilterDialogBundle: RecipeCategoriesDetailFilterDialogBundle
    private var selectedRecipeCategory: RecipeCategoriesFilterMarkModelView? = null

    // Records the page view in onCreate and the tap on the save button.
    private var trackingHelper = RecipeCategoriesDetailFilterDialogFragmentTrackingHelper()

    /**
     * Observer key.
     * 
     */
    private var onFilterSelectedKey = ""

    /**
     * Bundle key.
     * Used to pass the filter value to the selection observer. 
     * 
     */
    private val onFilterSelectedBundleKey by lazy { getRandomKey() }

    /**
     * Observer key.
     * 
     */
    private var onFilterResetKey = ""

    /**
     * Bundle key.
     * Used to pass the filter value to the reset observer. 
     * 
     */
    private val onFilterResetBundleKey by lazy { getRandomKey() }

    /**
     * onCreate.
     *
     *  @param savedInstanceState [Bundle].
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedRecipeCategory =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.requireArguments().getParcelable(BUNDLE_KEY_FILTER_MARK, RecipeCategoriesFilterMarkModelView::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_FILTER_MARK) as? RecipeCategoriesFilterMarkModelView
        }

        // Needs the bundle that newInstance stored. API 33 and above use the typed getParcelable;
        // older versions use the untyped call with a safe cast. A missing or wrongly typed value
        // is null either way and makes the !! throw at creation.
        recipeCategoriesDetailFilterDialogBundle =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.requireArguments().getParcelable(BUNDLE_KEY_FILTER_DIALOG_BUNDLE, RecipeCategoriesDetailFilterDialogBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_FILTER_DIALOG_BUNDLE) as? RecipeCategoriesDetailFilterDialogBundle
        }!!

        // Runs on every onCreate, so a recreated fragment tracks the page view again.
        trackingHelper.trackState_VisualizzazionePaginaFiltriRicette()

    }

    /**
     * getViewBinding.
     *
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     *
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogViewCategoryDetailFilterBinding {
        return DialogViewCategoryDetailFilterBinding.inflate(inflater, container, false)
    }

    override fun onDialogViewCreated(view: View) {
        binding.categoryFilterIconClose.setOnClickListener {
            dismiss()
        }

        // The view model turns the bundle's current selection flags into list items; every later
        // change repeats this same call to rebuild the list.
        initFilterItems(recipeCategoriesFilterViewModel.getFilterItems(recipeCategoriesDetailFilterDialogBundle))
        // Runs after the list is built because it reads bottomButtons from the same bundle.
        intiBottomButtons()
    }

    // Single choice by label: the tapped mark becomes selected and all others are cleared, so
    // tapping an already selected mark keeps it selected. Example: marks A, B, C with B tapped
    // gives false, true, false.
    override fun onRecipeCategoriesFilterMarkItemClick(
        item: RecipeCategoriesFilterMarkModelView,
    ) {
        (recipeCategoriesDetailFilterDialogBundle.markSelection)?.forEach { aItem ->
            aItem.isSelected = item.label.equals(aItem.label)
        }

        // The flag is stored in the bundle so it travels back with it; the button is also enabled
        // directly so the screen reflects the change at once.
        recipeCategoriesDetailFilterDialogBundle.bottomButtons?.saveButtonEnabled = true
        binding.categoryFilterButtonSave.isEnabled = true

        // The adapter receives a freshly built list rather than having single items patched.
        recipeCategoriesDetailFilterRecyclerAdapter.updataDataSet(recipeCategoriesFilterViewModel.getFilterItems(recipeCategoriesDetailFilterDialogBundle))
    }

    // Difficulty works as a toggle with at most one selected tag. Example: tags Easy (selected)
    // and Medium; tapping Easy clears both; tapping Medium clears Easy and selects Medium.
    override fun onRecipeCategoriesFilterItemDifficulty(item: RecipeCategoriesFilterDifficultyItemModelView) {
        (recipeCategoriesDetailFilterDialogBundle.difficulty)?.tagValues?.forEach { aItem ->
            if (aItem.label.equals(item.label))
                aItem.isSelected = !aItem.isSelected
            else
                aItem.isSelected = false
        }
        recipeCategoriesDetailFilterDialogBundle.bottomButtons?.saveButtonEnabled = true
        binding.categoryFilterButtonSave.isEnabled = true
        recipeCategoriesDetailFilterRecyclerAdapter.updataDataSet(recipeCategoriesFilterViewModel.getFilterItems(recipeCategoriesDetailFilterDialogBundle))

    }

    // Builds one action per cooking-time tag, passing the tag's index; onMultipleActionDialogClick
    // maps the chosen position back to that index. The !! throws if the bundle has no timeCooking.
    override fun onRecipeCategoriesFilterItemTimeCooking(
        itemView: View,
        item: RecipeCategoriesFilterTimeCookingModelView
    ) {
        val actions = mutableListOf<MultipleActionDialogFragment.DialogAction>()
        recipeCategoriesDetailFilterDialogBundle.timeCooking!!.tagValues.forEachIndexed { index, aItem ->
            actions.add(MultipleActionDialogFragment.DialogAction(aItem.label, index))
        }

        // Shown on the activity's fragment manager with this fragment as listener.
        // TIME_COOKING_FILTER_REQCODE tells the callback which list was open.
        MultipleActionDialogFragment
            .newInstance(requireActivity(), "", actions.toTypedArray(), this, false, TIME_COOKING_FILTER_REQCODE)
            .show(requireActivity().supportFragmentManager, "MultipleActionDialogFragment")

    }

    // Same flow as cooking time, built from the persons tags and answered under
    // QUANTITY_FILTER_REQCODE; the !! throws if persons is absent.
    override fun onRecipeCategoriesFilterItemPersons(
        itemView: View,
        item: RecipeCategoriesFilterPersonsModelView
    ) {
        val actions = mutableListOf<MultipleActionDialogFragment.DialogAction>()
        recipeCategoriesDetailFilterDialogBundle.persons!!.tagValues.forEachIndexed { index, aItem ->
            actions.add(MultipleActionDialogFragment.DialogAction(aItem.label, index))
        }

        MultipleActionDialogFragment
            .newInstance(requireActivity(), "", actions.toTypedArray(), this, false, QUANTITY_FILTER_REQCODE)
            .show(requireActivity().supportFragmentManager, "MultipleActionDialogFragment")
    }

    /**
     * Inizializza la lista dei fitlri da utilizzare
     *
     */
    private fun initFilterItems(items: ArrayList<ARecipeCategoriesFilterModelView>) {
        // A new adapter is created on each call, with this fragment as listener for item clicks.
        recipeCategoriesDetailFilterRecyclerAdapter =  RecipeCategoriesDetailFilterRecyclerAdapter(this@RecipeCategoriesDetailFilterDialogFragment)

        // Definisco un GridLayoutManager
        val gridLayoutManager = GridLayoutManager(binding.categoryFilterRecyclerView.context, 4, GridLayoutManager.VERTICAL, false)
        // Four-column grid: items of type recipe_categories_filter_mark take one column, so four
        // marks share a row, and every other type spans the whole row. The lookup reads the list
        // passed to this method, so lists given later to updataDataSet need the same order of
        // types for the spans to match.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = when (items[position].type) {
                "recipe_categories_filter_mark" -> 1
                else -> 4
            }
        }

        // Assegna allo RecyclerView
        binding.categoryFilterRecyclerView.layoutManager = gridLayoutManager
        // The data is set before the adapter is attached to the RecyclerView.
        recipeCategoriesDetailFilterRecyclerAdapter.updataDataSet(items)
        binding.categoryFilterRecyclerView.adapter = recipeCategoriesDetailFilterRecyclerAdapter
    }

    /**
     * Inizializza i button di salvataggio e pulisci i filtri
     *
     */
    private fun intiBottomButtons() {

        // The !! requires bottomButtons. The initial state comes from the bundle, so a bundle
        // saved earlier opens with save disabled until something changes.
        binding.categoryFilterButtonSave.isEnabled = recipeCategoriesDetailFilterDialogBundle.bottomButtons!!.saveButtonEnabled
        binding.categoryFilterButtonSave.setOnClickListener {
            trackingHelper.trackAction_CTAApplicazioneFiltroRicette()
            // Cleared before sending, so the returned bundle records that nothing is pending.
            // Reopening with it starts with save disabled.
            recipeCategoriesDetailFilterDialogBundle.bottomButtons?.saveButtonEnabled = false
            // Uses the key returned by activity.observe in newInstance. The payload sits under
            // onFilterSelectedBundleKey, the same lazy key that observer reads.
            requireActivity().notify(this.onFilterSelectedKey, bundleOf(this.onFilterSelectedBundleKey to recipeCategoriesDetailFilterDialogBundle))
            dismiss()
        }

        // Reset clears the selection flags of all four filter groups in the shared bundle. It then
        // goes to the reset observer, not the selection observer.
        binding.categoryFilterButtonReset.setOnClickListener {
           // Reset filtri
            recipeCategoriesDetailFilterDialogBundle.persons?.tagValues?.forEach {
                it.isSelected = false
            }

            recipeCategoriesDetailFilterDialogBundle.difficulty?.tagValues?.forEach {
                it.isSelected = false
            }

            recipeCategoriesDetailFilterDialogBundle.timeCooking?.tagValues?.forEach {
                it.isSelected = false
            }

            recipeCategoriesDetailFilterDialogBundle.markSelection?.forEach {
                it.isSelected = false
            }

            // Left enabled so that reopening with the reset bundle lets the user save straight
            // away.
            recipeCategoriesDetailFilterDialogBundle.bottomButtons?.saveButtonEnabled = true

           requireActivity().notify(this.onFilterResetKey, bundleOf(this.onFilterResetBundleKey to recipeCategoriesDetailFilterDialogBundle))
            dismiss()
         }
    }

    override fun onMultipleActionDialogClick(
        action: MultipleActionDialogFragment.DialogAction,
        position: Int,
        reqCode: Int,
    ) {
         // The position indexes the action list built from tagValues, so the tag at that index
         // becomes the only selected one. Example: position 2 with three tags gives false, false,
         // true. Any request code other than the two constants throws.
         when(reqCode) {
            TIME_COOKING_FILTER_REQCODE -> {
                recipeCategoriesDetailFilterDialogBundle.timeCooking?.tagValues?.forEachIndexed { index, aItem ->
                    aItem.isSelected = (position == index)
                }
            }
            QUANTITY_FILTER_REQCODE -> {
                recipeCategoriesDetailFilterDialogBundle.persons?.tagValues?.forEachIndexed { index, aItem ->
                    aItem.isSelected = (position == index)
                }
            }
            else -> throw RuntimeException("Filter reqCode not managed")
        }

        // Same follow-up as the other handlers: enable saving in the bundle and on screen, then
        // rebuild the list.
        recipeCategoriesDetailFilterDialogBundle.bottomButtons?.saveButtonEnabled = true
        binding.categoryFilterButtonSave.isEnabled = true
        recipeCategoriesDetailFilterRecyclerAdapter.updataDataSet(recipeCategoriesFilterViewModel.getFilterItems(recipeCategoriesDetailFilterDialogBundle))

    }

    // Closing the choice dialog without picking leaves the bundle untouched and only logs.
    override fun onMultipleActionNone() {
        Timber.d("Chiusura dialog")
    }

    companion object {
        const val TAG = "RecipeCategoriesDetailFilterDialogFragment"

        private const val BUNDLE_KEY_FILTER_DIALOG_BUNDLE = "RecipeCategoriesDetailFilterDialogFragmentBUNDLE_KEY_FILTER_DIALOG_BUNDLE"

        private const val BUNDLE_KEY_FILTER_MARK = "RecipeCategoriesDetailFilterDialogFragmentBUNDLE_KEY_FILTER_MARK"

        /**
         * These request codes tell the two MultipleActionDialogFragment lists apart in
         * onMultipleActionDialogClick.
         */
        const val TIME_COOKING_FILTER_REQCODE = 0
        const val QUANTITY_FILTER_REQCODE = 1

        /**
         * newInstance.
         *
         * @return [RecipeCategoriesDetailFilterDialogFragment]
         */
        fun newInstance(
            filterDialogBundle: RecipeCategoriesDetailFilterDialogBundle,
            activity: FragmentActivity,
            onRecipeFilterSelected: ((RecipeCategoriesDetailFilterDialogBundle)->Unit)? = null,
            onRecipeFilterReset: ((RecipeCategoriesDetailFilterDialogBundle)->Unit)? = null
        ) =
            RecipeCategoriesDetailFilterDialogFragment().apply {
                // Only the filter bundle goes into the arguments.
                this.arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_FILTER_DIALOG_BUNDLE, filterDialogBundle)
                }

                // Inside apply, this is the new fragment, so the returned key lands in the field
                // the save button later passes to notify. The lambda reads the payload with the
                // same lazy bundle key that the save button uses.
                this.onFilterSelectedKey = activity.observe { result ->
                    val filterBundle =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                         result.getParcelable(this.onFilterSelectedBundleKey, RecipeCategoriesDetailFilterDialogBundle::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                         result.getParcelable<Parcelable>(this.onFilterSelectedBundleKey) as? RecipeCategoriesDetailFilterDialogBundle
                    }

                    // The caller's callback runs only when the parcel reads as a filter bundle and
                    // a callback was given; otherwise the result is dropped.
                    if (filterBundle != null && onRecipeFilterSelected != null) onRecipeFilterSelected(filterBundle)

                }
                // Same pattern as the selection observer, keyed for the reset button and its own
                // lazy bundle key.
                this.onFilterResetKey = activity.observe { result ->
                    val filterBundle =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(this.onFilterResetBundleKey, RecipeCategoriesDetailFilterDialogBundle::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                         result.getParcelable<Parcelable>(this.onFilterResetBundleKey) as? RecipeCategoriesDetailFilterDialogBundle
                    }

                    if (filterBundle != null &&  onRecipeFilterReset != null) onRecipeFilterReset(filterBundle)
                }
            }
    }
}
