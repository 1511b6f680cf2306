/*
 * Runs a multi-page recipe-digitization wizard: a ViewPager adapter renders the step list that
 * RecipeDigitizationViewModel publishes, and every edit, toggle or dialog choice is written back
 * into that shared step list. After editing the list, the fragment calls
 * refreshDigitizationRecipeList so the adapter gets the updated data again. A single
 * MultipleActionDialogFragment listener handles every picker, and the reqCode chooses the branch.
 * The continue button is enabled by combining the current page with the latest request object, and
 * it either moves to the next page or uploads the recipe from the last one. Subscriptions live in
 * one CompositeDisposable that is created in onViewCreated and disposed in onDestroyView.
 */
package it.bravetro.app.view.recipe.digitalization

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.databinding.FragmentDigitalizationBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationInfoBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationIngredientBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationRecipeNameBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationShowDishBinding
import it.bravetro.app.databinding.ViewItemRecipeDigitalizationStepBinding
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandler
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.model.permission.addPermissionHandlerObserver
import it.bravetro.app.view.abstracts.INavigableFragment
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment.DialogAction
import it.bravetro.app.view.interfaces.IBackFragment
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemAddItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemCookingTimeModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemDifficultyModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemIngredientModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemQuantityModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemStepModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolItemModelView
import it.bravetro.app.view.recipe.modelview.digitalization.RecipeDigitalizationStepItemToolsUsedModelView
import it.bravetro.app.view.recipe.trackings.RecipeDigitalizationFragmentTrackingHelper
import it.bravetro.app.view.utils.RecipeUploadImageUtils
import it.bravetro.app.view.utils.error.manageErrorDialog
import it.bravetro.app.view.utils.loading.manageLoading
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.BackButtonToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.CloseButtonToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.EmptyToolbarModule

import java.io.File
import java.util.concurrent.TimeUnit

import io.telvilix.inputcomponents.listener.SimpleTextWatcher

import timber.log.Timber

/**
 * Hilt-injected wizard screen that also acts as the dialog listener, back-press handler and
 * navigable fragment for this flow.
 */
@AndroidEntryPoint
class RecipeDigitizationFragment :
    Hilt_RecipeDigitizationFragment(),
    MultipleActionDialogFragment.MultipleActionDialogListener,
    IBackFragment,
    INavigableFragment {

    /**
     * Holds the argument key, the dialog request codes and the dish-image action codes used by
     * onMultipleActionDialogClick.
     */
    companion object {
        const val TAG = "RecipeDigitizationFragment"

        /**
         * Argument key that newInstance and createBundle write and onViewCreated reads with a
         * non-null assertion.
         */
        private const val BUNDLE_COOKBOOK_ID = "bundle_cookbook_id"

        /**
         * Dialog request codes. Each picker sends one of these as reqCode, and
         * onMultipleActionDialogClick switches on it. Any other value makes that method throw.
         */
        const val TIME_COOKING_FILTER_REQ_CODE = 0
        const val QUANTITY_FILTER_REQ_CODE = 1
        const val UNIT_OF_MEASURE_FILTER_REQ_CODE = 2
        const val DISH_IMAGE_REQ_CODE = 3

        /**
         * Action codes of the two dish-image dialog buttons. They come back as action.code in the
         * DISH_IMAGE_REQ_CODE branch.
         */
        const val REQUEST_IMAGE_FROM_GALLERY = 11
        const val REQUEST_IMAGE_FROM_CAMERA = 12

        /**
         * Creating the fragment through newInstance guarantees the cookbook id argument that
         * onViewCreated requires.
         */
        fun newInstance(cookBookId: String) = RecipeDigitizationFragment().apply {
            arguments = createBundle(cookBookId)
        }

        fun createBundle(cookBookId: String) = bundleOf(
            BUNDLE_COOKBOOK_ID to cookBookId
        )
    }

    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentDigitalizationBinding? = null
    /**
     * Throws if it is read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Recreated on every onViewCreated, so subscriptions added by adapter callbacks are tied to
     * the current view and end in onDestroyView.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Fragment-scoped view model that owns the step list, the request observable and the upload.
     */
    internal val recipeDigitizationViewModel: RecipeDigitizationViewModel by viewModels()
    private lateinit var recipeDigitizationRVPagerAdapter: RecipeDigitizationRVPagerAdapter

    private var recipeDigitizationShowDishImageView: ImageView? = null

    /**
     * Becomes true only after a successful upload. From then on onBackPressed returns false on
     * every page instead of paging back.
     */
    private var loaded = false
    /**
     * Starts at 0 because ViewPager does not call onPageSelected for the first page. Without this
     * default, combineLatest would never emit and the continue button would stay in its initial
     * state.
     */
    private val pageSelectionPositionSubject = BehaviorSubject.createDefault<Int>(0)

    private val trackingHelper = RecipeDigitalizationFragmentTrackingHelper()
    private lateinit var permissionHandler: PermissionHandler

    /**
     * Shared between the permission callback that builds the camera intent and the camera result
     * callback that reads currentPhotoPath, so both use the same instance.
     */
    private val cameraImage = CameraImage()
    /**
     * The launcher is registered as a property initializer so it exists before the fragment
     * starts. On RESULT_OK it turns the photo path into a file Uri, decodes a sampled bitmap and
     * resizes it when decoding succeeded. It then passes the Uri and the possibly null bitmap to
     * the view model. Any other result code is ignored.
     */
    private val activityResultImageFromCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = Uri.fromFile(File(cameraImage.currentPhotoPath))
                val bitmap = cameraImage.decodeSampledBitmapFromResource(
                    requireContext(),
                    uri
                )
                val resizedBitmap = bitmap?.let { bitmap -> RecipeUploadImageUtils.resizeBitmap(bitmap) }
                recipeDigitizationViewModel.updateDishImageInStepList(uri, resizedBitmap)
            }
        }
    /**
     * PickVisualMedia returns null when the user closes the picker without choosing, so nothing is
     * updated in that case.
     */
    private val activityResultImageFromGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                val bitmap =
                    cameraImage.loadImageFromGallery(requireContext(), it)
                val resizedBitmap = bitmap?.let { bitmap -> RecipeUploadImageUtils.resizeBitmap(bitmap) }
                recipeDigitizationViewModel.updateDishImageInStepList(it, resizedBitmap)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentDigitalizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before any add below, and before initRVPager, whose adapter callbacks
        // add to it.
        disposables = CompositeDisposable()

        // Step 1 is tracked here because the page listener in initRVPager only fires on page
        // changes. Steps 2 to 5 are tracked there.
        trackingHelper.trackState_Step1DigitalizzazioneRicetta()

        // The camera opens only from onGranted. The rationale and don't-ask-again paths just log,
        // so no photo is taken there.
        permissionHandler = addPermissionHandlerObserver(
            OnResumeRequestType.NEVER,
            listOf(
                PermissionHandlerBundle(Manifest.permission.CAMERA)
            ),
            onGranted = {
                activity?.let { activity ->
                    activityResultImageFromCameraLauncher.launch(cameraImage.createIntentForActivity(activity))
                }
            },
            onDenied = {
                Timber.d("CAMERA not granted!")
            },
            onPermanentlyDenied = {
                Timber.d("CAMERA not granted!")
            }
        )

        // init has to run before initListSingle. The non-null assertion throws if the fragment was
        // built without createBundle.
        recipeDigitizationViewModel.init(requireArguments().getString(BUNDLE_COOKBOOK_ID)!!)

        // The Single's value is discarded here and only drives the loading indicator. The
        // resulting list reaches the adapter through digitizationRecipeStepObservable below.
        val initListSingle = recipeDigitizationViewModel.initListSingle()
        disposables.add(
            initListSingle.manageLoading(requireActivity())
                .subscribeNoCallbacks()
        )


        // The adapter is created before the step-list subscription, because that subscriber writes
        // into the lateinit adapter.
        initRVPager(savedInstanceState)
        initButtonListener()

        disposables.add(
            recipeDigitizationViewModel.digitizationRecipeStepObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each emission replaces the adapter's data set; refreshDigitizationRecipeList
                    // calls elsewhere are expected to trigger this.
                    recipeDigitizationRVPagerAdapter.updateDataSet(it)
                })

        initToolbar()
    }

    override fun onDestroyView() {
        // Disposed before the binding is cleared, so no pending callback touches a null binding
        // afterwards.
        disposables.dispose()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Single entry point for every picker result. position is used as an index into the list the
     * buttons were built from, in the same order. Each filter branch mutates the shared step list
     * in place and then refreshes it.
     */
    override fun onMultipleActionDialogClick(
        action: MultipleActionDialogFragment.DialogAction,
        position: Int,
        reqCode: Int
    ) {
        when (reqCode) {
            TIME_COOKING_FILTER_REQ_CODE -> {
                // Applies the choice to every cooking-time item in every step. For position 1 in a
                // three-entry list, the flags become false, true, false.
                recipeDigitizationViewModel.digitizationRecipeStepList.forEach { step ->
                    step.stepItems.forEach { item ->
                        if (item is RecipeDigitalizationStepItemCookingTimeModelView) {
                            item.cookingTimeItemList.forEachIndexed { index, any ->
                                any.isSelected = index == position
                            }
                        }
                    }
                }

                recipeDigitizationViewModel.refreshDigitizationRecipeList()
            }
            QUANTITY_FILTER_REQ_CODE -> {
                // Same single-selection rule as cooking time, applied to every quantity item
                // across all steps.
                recipeDigitizationViewModel.digitizationRecipeStepList.forEach { step ->
                    step.stepItems.forEach { item ->
                        if (item is RecipeDigitalizationStepItemQuantityModelView) {
                            item.quantityItemList.forEachIndexed { index, any ->
                                any.isSelected = index == position
                            }
                        }
                    }
                }

                recipeDigitizationViewModel.refreshDigitizationRecipeList()
            }
            UNIT_OF_MEASURE_FILTER_REQ_CODE -> {
                recipeDigitizationViewModel.digitizationRecipeStepList.forEach { step ->
                    step.stepItems.forEach { item ->
                        if (item is RecipeDigitalizationStepItemIngredientModelView) {
                            // action.data carries the unit item attached when the buttons were
                            // built. In a list whose entry at the tapped position has that id, only
                            // that entry stays selected. The cast throws if data is another type.
                            val itemSelected =
                                action.data as RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView
                            // getOrNull skips lists shorter than position. The id check leaves
                            // untouched any ingredient lists whose entry at that index is a
                            // different unit.
                            if (item.ingredientUnitOfMeasureList.getOrNull(position)?.id == itemSelected.id) {
                                item.ingredientUnitOfMeasureList.forEachIndexed { index, any ->
                                    any.isSelected = index == position
                                }
                            }
                        }
                    }
                }

                recipeDigitizationViewModel.refreshDigitizationRecipeList()
            }
            DISH_IMAGE_REQ_CODE -> {
                // The gallery path launches the image-only picker directly. Its result arrives in
                // activityResultImageFromGalleryLauncher.
                if (action.code == REQUEST_IMAGE_FROM_GALLERY) {
                    activityResultImageFromGalleryLauncher.launch(
                        PickVisualMediaRequest(ImageOnly)
                    )
                }

                // The camera path only asks the permission handler to check. The camera itself is
                // launched from its onGranted callback.
                if (action.code == REQUEST_IMAGE_FROM_CAMERA) {
                    permissionHandler.check()
                }
            }
            else -> throw RuntimeException("Filter reqCode not managed")
        }
    }

    /**
     * The dialog closed without a choice, so no state changes and only a log line is written.
     */
    override fun onMultipleActionNone() {
        Timber.d("Chiusura dialog")
    }

    /**
     * Returns false on the first page or after a successful upload. Otherwise it moves back one
     * page, switches the toolbar module and returns true. For example, on page 2 it goes to page 1
     * and the back arrow stays.
     */
    override fun onBackPressed(): Boolean {
        if (binding.rvPagerDigitalization.currentItem == 0 || loaded) {
            return false
        } else {
            binding.rvPagerDigitalization.currentItem =
                binding.rvPagerDigitalization.currentItem - 1
            updateToolbar()
            return true
        }
    }

    /**
     * Builds the adapter with a listener object that receives row bindings and item clicks. The
     * listener's subscriptions go into disposables, while its text watchers are attached directly
     * to the row views.
     */
    private fun initRVPager(savedInstanceState: Bundle?) {
        recipeDigitizationRVPagerAdapter = RecipeDigitizationRVPagerAdapter(
            binding.toolbarView,
            object : RecipeDigitizationRVPagerAdapter.IRecipeDigitizationRVPagerAdapterListener {
                override fun onRecipeDigitizationRecipeNameUpdate(
                    binding: ViewItemRecipeDigitalizationRecipeNameBinding
                ) {
                    // debounce waits 700 ms after the last keystroke before emitting, so quickly
                    // typing a word yields one update. Timed debounce delivers on RxJava's
                    // computation scheduler, so the view model is updated off the main thread.
                    disposables.add(
                        binding.recipeDigitalizationRecipeName.textChangeObservable.debounce(
                            700,
                            TimeUnit.MILLISECONDS
                        )
                            .skip(1) // skip only at first initialization
                            .subscribe { recipeNameUpdated ->
                                recipeDigitizationViewModel.updateRecipeNameInStepList(
                                    recipeNameUpdated.toString()
                                )
                            }
                    )
                }

                // Difficulty is single-select but can be cleared. Entries with the tapped label
                // flip their flag, and all others are set to false, so tapping the selected entry
                // leaves none selected. The null-safe call skips steps whose difficulty list is
                // null.
                override fun onRecipeDigitizationDifficultyItemClick(item: RecipeDigitalizationStepItemDifficultyItemModelView) {
                    recipeDigitizationViewModel.digitizationRecipeStepList.forEach { step ->
                        step.stepItems.forEach { stepItem ->
                            if (stepItem is RecipeDigitalizationStepItemDifficultyModelView)
                                stepItem.difficultyItemList?.forEach {
                                    when (it.label) {
                                        item.label -> {
                                            it.isSelected = !it.isSelected
                                        }
                                        else -> {
                                            it.isSelected = false
                                        }
                                    }
                                }
                        }
                    }
                    recipeDigitizationViewModel.refreshDigitizationRecipeList()
                }

                override fun onRecipeDigitizationCookingTimeItemClick(item: RecipeDigitalizationStepItemCookingTimeModelView) {
                    // Each button carries the entry label and its index as its code, in list
                    // order, so the dialog position maps back to cookingTimeItemList.
                    val buttons = ArrayList<DialogAction>().apply {
                        item.cookingTimeItemList.forEachIndexed { index, it ->
                            add(DialogAction(it.label, index))
                        }
                    }.toTypedArray()

                    // The result comes back through onMultipleActionDialogClick with
                    // TIME_COOKING_FILTER_REQ_CODE.
                    MultipleActionDialogFragment.newInstance(
                        requireActivity(),
                        "",
                        buttons,
                        this@RecipeDigitizationFragment,
                        false,
                        reqCode = TIME_COOKING_FILTER_REQ_CODE
                    ).show(
                        requireActivity().supportFragmentManager,
                        "MultipleActionDialogFragment"
                    )
                }

                override fun onRecipeDigitizationQuantityUnitFilterClick(item: RecipeDigitalizationStepItemQuantityModelView) {
                    // Built the same way as the cooking-time buttons. The choice returns with
                    // QUANTITY_FILTER_REQ_CODE.
                    val buttons = ArrayList<DialogAction>().apply {
                        item.quantityItemList.forEachIndexed { index, it ->
                            add(DialogAction(it.label, index))
                        }
                    }.toTypedArray()

                    MultipleActionDialogFragment.newInstance(
                        requireActivity(),
                        "",
                        buttons,
                        this@RecipeDigitizationFragment,
                        false,
                        reqCode = QUANTITY_FILTER_REQ_CODE
                    ).show(
                        requireActivity().supportFragmentManager,
                        "MultipleActionDialogFragment"
                    )
                }

                // Sends only the name and passes null for the quantity. The quantity callback
                // below does the reverse for the same item.
                override fun onRecipeDigitizationIngredientNameUpdate(
                    binding: ViewItemRecipeDigitalizationIngredientBinding,
                    item: RecipeDigitalizationStepItemIngredientModelView
                ) {
                    disposables.add(
                        binding.recipeDigitalizationIngredientName.textChangeObservable.debounce(
                            700,
                            TimeUnit.MILLISECONDS
                        )
                            .skip(1) // skip only at first initialization
                            .subscribe { ingredientNameUpdated ->
                                recipeDigitizationViewModel.updateIngredientInStepList(
                                    ingredientNameUpdated.toString(),
                                    null,
                                    item
                                )
                            }
                    )
                }

                override fun onRecipeDigitizationIngredientQuantityUpdate(
                    binding: ViewItemRecipeDigitalizationIngredientBinding,
                    item: RecipeDigitalizationStepItemIngredientModelView
                ) {
                    // Debounced and skipped like the name field. It sends the typed quantity with
                    // a null name.
                    disposables.add(
                        binding.recipeDigitalizationIngredientQuantity.textChangeObservable.debounce(
                            700,
                            TimeUnit.MILLISECONDS
                        )
                            .skip(1) // skip only at first initialization
                            .subscribe { quantityUpdated ->
                                recipeDigitizationViewModel.updateIngredientInStepList(
                                    null,
                                    quantityUpdated.toString(),
                                    item
                                )
                            }
                    )
                }

                // Unlike the other pickers, each button also carries the unit item itself as data.
                // The UNIT_OF_MEASURE branch compares its id with the entry at the tapped
                // position.
                override fun onRecipeDigitizationIngredientUnitOfMeasureItemClick(item: RecipeDigitalizationStepItemIngredientModelView) {
                    val buttons = ArrayList<DialogAction>().apply {
                        item.ingredientUnitOfMeasureList.forEachIndexed { index, it ->
                            add(DialogAction(it.label, index, it))
                        }
                    }.toTypedArray()

                    MultipleActionDialogFragment.newInstance(
                        requireActivity(),
                        "",
                        buttons,
                        this@RecipeDigitizationFragment,
                        false,
                        reqCode = UNIT_OF_MEASURE_FILTER_REQ_CODE
                    ).show(
                        requireActivity().supportFragmentManager,
                        "MultipleActionDialogFragment"
                    )
                }

                override fun onRecipeDigitizationStepUpdate(
                    binding: ViewItemRecipeDigitalizationStepBinding,
                    item: RecipeDigitalizationStepItemStepModelView
                ) {
                    // Not debounced: every text change updates the view model on the main thread.
                    // The watcher is not tracked in disposables.
                    binding.recipeDigitalizationStepDescription.addTextChangedListener(object :
                        SimpleTextWatcher() {
                        override fun afterTextChanged(editable: Editable?) {
                            recipeDigitizationViewModel.updateStepDescriptionInStepList(
                                editable.toString(),
                                item
                            )
                        }
                    })
                }

                // Waits for the remote label dictionary. Only a successful result adds a new item
                // to the step identified by item.id, and failures add nothing.
                override fun onRecipeDigitizationAddItemClick(item: RecipeDigitalizationStepItemAddItemModelView) {
                    disposables.add(
                        RemoteTextManager.getLabelDictionarySingle().filterOnlySuccess()
                            .subscribe {
                                recipeDigitizationViewModel.addItemToStepList(item.id, it)
                            })
                }

                // Same undebounced watcher pattern as the step description, but it updates the
                // single info description.
                override fun onRecipeDigitizationInfoUpdate(binding: ViewItemRecipeDigitalizationInfoBinding) {
                    binding.recipeDigitalizationInfoDescription.addTextChangedListener(object :
                        SimpleTextWatcher() {
                        override fun afterTextChanged(editable: Editable?) {
                            recipeDigitizationViewModel.updateInfoDescriptionInStepList(editable.toString())
                        }
                    })
                }

                // Tools are multi-select. Every tool whose description matches, in any step, flips
                // its flag, and the other tools keep theirs.
                override fun onRecipeDigitalizationToolItemClick(item: RecipeDigitalizationStepItemToolItemModelView) {
                    recipeDigitizationViewModel.digitizationRecipeStepList.forEach { step ->
                        step.stepItems
                            .forEach { stepItem ->
                                when (stepItem) {
                                    is RecipeDigitalizationStepItemToolsUsedModelView -> {
                                        stepItem.toolList.forEach {
                                            if (
                                                it.description == item.description
                                            ) {
                                                it.isSelected = !it.isSelected
                                            }
                                        }
                                    }
                                }
                            }
                    }

                    recipeDigitizationViewModel.refreshDigitizationRecipeList()
                }

                // Keeps the row's image view, tracks the tap, then shows the gallery/camera dialog
                // once the remote labels arrive. Button codes 11 and 12 select the branch in
                // DISH_IMAGE_REQ_CODE.
                override fun onRecipeDigitizationShowDishLoadImage(
                    binding: ViewItemRecipeDigitalizationShowDishBinding
                ) {
                    recipeDigitizationShowDishImageView =
                        binding.recipeDigitalizationShowDishImage
                    trackingHelper.trackAction_ItemCaricaFoto()

                    disposables.add(
                        RemoteTextManager.getLabelDictionarySingle().subscribe { labels ->
                            MultipleActionDialogFragment.newInstance(
                                requireActivity(),
                                "",
                                arrayOf(
                                    DialogAction(
                                        labels.get("mobileapp_upload_recipe_image_gallery"),
                                        REQUEST_IMAGE_FROM_GALLERY,
                                        null
                                    ),
                                    DialogAction(
                                        labels.get("mobileapp_upload_recipe_pic_photo"),
                                        REQUEST_IMAGE_FROM_CAMERA,
                                        null
                                    )
                                ),
                                this@RecipeDigitizationFragment,
                                false,
                                reqCode = DISH_IMAGE_REQ_CODE
                            ).show(
                                requireActivity().supportFragmentManager,
                                "MultipleActionDialogFragment"
                            )
                        }
                    )
                }

                // Clearing sends a null Uri and a null bitmap to the same update method the
                // pickers use.
                override fun onRecipeDigitizationShowDishCancelImage() {
                    recipeDigitizationViewModel.updateDishImageInStepList(null, null)
                }
            }
        )

        // Keeps pages within five positions of the current one attached, so their bound views and
        // watchers stay alive while moving between nearby pages.
        binding.rvPagerDigitalization.offscreenPageLimit = 5

        // Page changes here are made by assigning currentItem in the continue, back-press and
        // toolbar handlers.
        binding.rvPagerDigitalization.swipeLocked = true
        binding.rvPagerDigitalization.adapter = recipeDigitizationRVPagerAdapter
        binding.rvPagerDigitalization.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Feeds the continue-button validation below before the tracking call.
                pageSelectionPositionSubject.onNext(position)
                // Converts the zero-based position into a step number. For example, position 2
                // tracks step 3. Position 0 is never matched here.
                when (position + 1) {
                    2 -> trackingHelper.trackState_Step2DigitalizzazioneRicetta()
                    3 -> trackingHelper.trackState_Step3DigitalizzazioneRicetta()
                    4 -> trackingHelper.trackState_Step4DigitalizzazioneRicetta()
                    5 -> trackingHelper.trackState_Step5DigitalizzazioneRicetta(null)
                    6 -> Timber.d("No tracking available")
                }
            }
        })
    }

    private fun initButtonListener() {
        binding.viewItemDigitalizationContinue.setOnClickListener {
            val pageIndex = binding.rvPagerDigitalization.currentItem
            // Tracks the one-based step as text, so page index 2 sends "3".
            trackingHelper.trackAction_CTAContinuaDigitalizzazioneRicetta((pageIndex + 1).toString())

            // Advance to the next page, or upload the recipe from the last one
            if (binding.rvPagerDigitalization.currentItem < recipeDigitizationViewModel.digitizationRecipeStepListSize - 1) {
                with(binding.rvPagerDigitalization) {
                    // The increment already changes the page. The following setCurrentItem call
                    // uses the new value, so the pager moves by one page in total.
                    currentItem += 1
                    setCurrentItem(currentItem, true)
                }
                updateToolbar()
            } else if (binding.rvPagerDigitalization.currentItem == recipeDigitizationViewModel.digitizationRecipeStepListSize - 1) {
                // Success marks the recipe as loaded before dispatching back, so onBackPressed no
                // longer pages back. Failures show the error dialog and are dropped by
                // filterOnlySuccess.
                disposables.add(
                    recipeDigitizationViewModel.uploadDigitalRecipeSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .manageLoading(requireActivity())
                        .manageErrorDialog(requireActivity())
                        .filterOnlySuccess()
                        .subscribe {
                            loaded = true
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                )
            }
        }

        // Emits whenever the page or the request changes, once both have produced a value. The
        // page side has one from its default of 0.
        disposables.add(
            Observable.combineLatest(
                pageSelectionPositionSubject,
                recipeDigitizationViewModel.digitalRecipeRequestObservable,
                { pagePosition, digitalRecipeRequest ->
                    // Enable button only if necessary fields are filled
                    return@combineLatest when (pagePosition) {
                        // Page 0 requires a title, level, quantity and time. Any one that is null
                        // or empty disables the button.
                        0 -> {
                            !(
                                digitalRecipeRequest.title.isNullOrEmpty() ||
                                    digitalRecipeRequest.level.isNullOrEmpty() ||
                                    digitalRecipeRequest.quantity.isNullOrEmpty() ||
                                    digitalRecipeRequest.time.isNullOrEmpty()
                                )
                        }
                        // Page 1 checks only the first ingredient's name, and page 2 only the
                        // first phase. An empty or null list counts as missing.
                        1 ->
                            !digitalRecipeRequest.foodIngredients?.firstOrNull()?.name.isNullOrEmpty()
                        2 -> {
                            !digitalRecipeRequest.cookBookPhases?.firstOrNull()?.phase.isNullOrEmpty()
                        }
                        // Pages 3 and beyond have no required fields.
                        3, 4 -> true
                        else -> true
                    }
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .filterOnlySuccess()
                .subscribe {
                    // Applied on the main thread because it changes a view.
                    binding.viewItemDigitalizationContinue.isEnabled = it
                }
        )
    }

    private fun initToolbar() {
        // The wizard opens on page 0, so the toolbar starts with the close module. updateToolbar
        // swaps in the back module later.
        binding.toolbarView.setLeftModule(CloseButtonToolbarModule(false))
        binding.toolbarView.setActionListener(object : CustomToolbar.ToolbarAction {
            override fun onActionPressed(actionId: String) {
                // Toolbar actions are told apart by these id strings.
                if (actionId == "close_button_toolbar_module") {
                    // Close leaves through the activity dispatcher, which may reach onBackPressed
                    // and step back a page instead.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else if (actionId == "back_button_toolbar_module") {
                    with(binding.rvPagerDigitalization) {
                        // Like the continue handler, the decrement already moves the page, and
                        // setCurrentItem then animates to that same page.
                        currentItem -= 1
                        setCurrentItem(currentItem, true)
                        updateToolbar()
                    }
                }
            }
        })
    }

    /**
     * Called after each page change made in code. It shows the close module on the first page and
     * the back module on every other page, and clears the center module.
     */
    private fun updateToolbar() {
        binding.toolbarView.setCenterModule(EmptyToolbarModule())
        if (binding.rvPagerDigitalization.currentItem == 0) {
            binding.toolbarView.setLeftModule(CloseButtonToolbarModule(false))
        } else {
            binding.toolbarView.setLeftModule(BackButtonToolbarModule(false))
        }
    }
}
