/*
 * Shows a bottom sheet where the user picks one cookbook from a parcelled list and then either
 * adds the given recipe to it or asks to create a new cookbook. newInstance puts the list and the
 * recipe into the arguments, registers two closures on the activity with observe, and keeps the
 * returned keys in fields. onCreate reads the arguments back, and onDialogViewCreated binds the
 * buttons and defaults the selection to the first cookbook. A button click passes its key to
 * notify on the activity and dismisses the sheet, and the closures read the fragment's selection
 * and recipe at that moment and forward them to the optional listener.
 */
package it.bravetro.app.view.recipe.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.extensions.notify
import it.bravetro.app.view.extensions.observe
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import it.bravetro.app.view.widget.dialog.AFullBottomSheetDialogFragment

class CookBookChooserDialogFragment : AFullBottomSheetDialogFragment() {

    companion object {
        private const val KEY_BUNDLE_COOKBOOK_LIST: String = "Key_Bundle_CookBook_list"
        private const val KEY_BUNDLE_RECIPE: String = "Key_bundle_recipe"

        const val TAG: String = "ListCookBookDialogFragment"

        /**
         * The listener is not stored in the fragment; only the two closures registered on the
         * activity capture it, and a null listener makes both of them do nothing.
         */
        fun newInstance(activity: FragmentActivity, cookBookListChooserModelView: CookBookListChooserModelView, recipe: Recipe, listener: ICookBookChooserDialogListener? = null, reqCode: Int = 0): CookBookChooserDialogFragment {
            val fragment = CookBookChooserDialogFragment()

            // Pass arguments to the fragment in a bundle
            val args = Bundle()

            args.putParcelable(
                KEY_BUNDLE_COOKBOOK_LIST,
                cookBookListChooserModelView
            )
            args.putParcelable(KEY_BUNDLE_RECIPE, recipe)

            fragment.arguments = args

            // Reads selectedCookBook and recipeBundle only when the key is notified, so it sees
            // the cookbook chosen in the picker rather than the default.
            fragment.onAddRecipeToSelectedListKey = activity.observe {

                listener?.onAddRecipeToSelectedListButtonClick(
                    fragment.selectedCookBook,
                    fragment.recipeBundle
                )

            }

            fragment.onCreateNewCookBookKey = activity.observe {

                // The size comes from the list object handed to newInstance, not the copy
                // unparcelled in onCreate; with four cookbooks the listener receives 4.
                listener?.onCreateNewCookBookButtonClick(
                    cookBookListChooserModelView.cookBookList.size,
                    fragment.recipeBundle
                )

            }

            return fragment

        }

    }

    interface ICookBookChooserDialogListener {
        fun onAddRecipeToSelectedListButtonClick(
            selectedCookBook: RecipeCookBookAddRecipeModelView,
            recipe: Recipe
        )

        fun onCreateNewCookBookButtonClick(currentCookBookSize: Int, recipe: Recipe)
    }

    /**
     * Keys returned by observe are kept only in these fields and not in the arguments; when a key
     * is null, the matching button only dismisses the sheet.
     */
    private var onAddRecipeToSelectedListKey: String? = null

    private var onCreateNewCookBookKey: String? = null

    private lateinit var mBtnInputAddRecipeDialogListChooserView: View
    private lateinit var mBtnInputCookBookChooserDialogCloseView: View
    internal lateinit var mSpinnerCookBookDialogChooserView: TextView
    private lateinit var mBtnInputCreateDialogListChooserView: View

    /**
     * Set to the first cookbook in onDialogViewCreated and replaced whenever the picker confirms
     * another one.
     */
    internal lateinit var selectedCookBook: RecipeCookBookAddRecipeModelView

    private lateinit var cookBookListChooserModelView: CookBookListChooserModelView
    private lateinit var recipeBundle: Recipe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions use the deprecated
        // untyped call with a safe cast, and the !! throws if the entry is missing or has another
        // type.
        cookBookListChooserModelView = @Suppress("DEPRECATION") if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                KEY_BUNDLE_COOKBOOK_LIST,
                CookBookListChooserModelView::class.java
            )
        } else {
            requireArguments().getParcelable<Parcelable>(
                KEY_BUNDLE_COOKBOOK_LIST
            ) as? CookBookListChooserModelView
        }!!

        // Same version split as above; the recipe must be present in the arguments or the !!
        // throws.
        recipeBundle = @Suppress("DEPRECATION") if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                KEY_BUNDLE_RECIPE,
                Recipe::class.java
            )
        } else {
            requireArguments().getParcelable<Parcelable>(
                KEY_BUNDLE_RECIPE
            ) as? Recipe
        }!!
    }

    override fun onDialogCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_cookbook_chooser_view, container, false)
    }

    override fun onDialogViewCreated(view: View) {

        mBtnInputAddRecipeDialogListChooserView =
            view.findViewById(R.id.btnInputAddRecipeDialogListChooserView)
        mBtnInputCreateDialogListChooserView =
            view.findViewById(R.id.btnInputICreateCookBookListChooserView)
        mSpinnerCookBookDialogChooserView = view.findViewById(R.id.spinnerCookBookDialogChooserView)
        mBtnInputCookBookChooserDialogCloseView =
            view.findViewById(R.id.btnInputCookBookChooserDialogCloseView)

        mBtnInputAddRecipeDialogListChooserView.setOnClickListener {
            // Fires the closure that newInstance registered for adding the recipe, then closes the
            // sheet.
            onAddRecipeToSelectedListKey?.let { key -> requireActivity().notify(key) }
            dismiss()
        }

        mBtnInputCreateDialogListChooserView.setOnClickListener {
            // Fires the create-cookbook closure, which reports the list size and the recipe, then
            // closes the sheet.
            onCreateNewCookBookKey?.let { key -> requireActivity().notify(key) }
            dismiss()
        }

        mBtnInputCookBookChooserDialogCloseView.setOnClickListener { dismiss() }

        mSpinnerCookBookDialogChooserView.setOnClickListener {
            // The picker always opens on the first cookbook, not on the one chosen last time;
            // confirming with OK updates both the label and selectedCookBook.
            CookBookPickerHelper.showCookBookPickerDialog(
                mSpinnerCookBookDialogChooserView.context,
                cookBookListChooserModelView.cookBookList[0],
                cookBookListChooserModelView.cookBookList, object :
                    CookBookPickerHelper.ICookBookPickerHelper {
                    override fun onCookBookItemSelected(item: RecipeCookBookAddRecipeModelView) {
                        mSpinnerCookBookDialogChooserView.text = item.name
                        selectedCookBook = item
                    }

                    override fun onCookBookDialogCanceled() {
                        // Not Implemented
                    }

                })
        }

        // Reading index 0 requires the list to hold at least one cookbook; an empty list throws
        // here.
        selectedCookBook = cookBookListChooserModelView.cookBookList[0]

        // Default item view
        mSpinnerCookBookDialogChooserView.text = cookBookListChooserModelView.cookBookList[0].name

    }


}
