package it.bravetro.app.view.storehandler

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import it.bravetro.app.R
import it.bravetro.app.databinding.BottomSheetSavedStoresDialogFragmentBinding
import it.bravetro.app.view.extensions.notify
import it.bravetro.app.view.extensions.observe
import it.bravetro.app.view.storehandler.adapter.StoreHandlerActionsAdapter
import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import it.bravetro.app.view.widget.dialog.AFullBottomSheetDialogFragment

/**
 * Fragment that shows store handler actions through a bottom sheet dialog.
 * This dialog provides a title and a list of actions.
 * Every action is handled via a listener defined in [StoreHandlerActionsAdapter.ISavedStoresAdapterListener]
 * When an action item in the list is selected the dialog is dismissed and if present
 * the listener is notified with the action code
 */
class StoreHandlerDialogFragment : AFullBottomSheetDialogFragment() {

    companion object {

        const val TAG = "StoreHandlerDialogFragment"
        private const val KEY_DIALOG_MODEL = "key_dialog_model"
        private const val BUNDLE_RESULT_KEY_ACTION = "bundle_result_key_action"
        private const val KEY_LISTENER_TAG = "key_listener_tag"

        /**
         * Create a new instance of the dialog
         * @param dialogModel a object that handles the title and actions to be shown in the dialog. See [StoreHandlerDialogModelView]
         * @param activityListener a reference to the activity that will be notified of actions
         * @param fragmentListenerCallback an optional callback to handle action notifications. Can be null
         * @return a new instance of the dialog
         */
        fun newInstance(
            dialogModel: StoreHandlerDialogModelView,
            activityListener: FragmentActivity,
            fragmentListenerCallback: ((Int) -> Unit)? = null
        ): StoreHandlerDialogFragment {
            val frag = StoreHandlerDialogFragment()
            val args = Bundle()
            args.putParcelable(KEY_DIALOG_MODEL, dialogModel)
            frag.arguments = args
            // The tag returned by observe identifies this callback. onActionClick passes the same
            // tag to notify, so a result reaches only this registration. The tag is held in a
            // field and also in the arguments, so it survives recreation.
            frag.fragmentListenerTag = activityListener.observe { bundle ->
                val code = bundle.getInt(BUNDLE_RESULT_KEY_ACTION)
                // With no callback, the result is received and dropped.
                fragmentListenerCallback?.invoke(code)
            }
            args.putString(KEY_LISTENER_TAG, frag.fragmentListenerTag)
            return frag
        }
    }

    // region Variables

    private var _binding: BottomSheetSavedStoresDialogFragmentBinding? = null
    /**
     * Valid only between onDialogCreateView and onDestroyView; access outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned by newInstance and read back from the arguments in onCreate.
     */
    private var fragmentListenerTag: String = ""

    private var dialogModel: StoreHandlerDialogModelView? = null
    private lateinit var savedStoresBottomSheetActionListAdapter: StoreHandlerActionsAdapter

    // endregion

    // region Lifecycle

    /**
     * Retrieve Parcelable [dialogModel] from arguments
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            fragmentListenerTag = arguments?.getString(KEY_LISTENER_TAG) ?: fragmentListenerTag
            // The typed getParcelable overload exists only from API 33. Older devices use the
            // deprecated call with a safe cast, so a stored value of another type leaves
            // dialogModel null.
            dialogModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_DIALOG_MODEL, StoreHandlerDialogModelView::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(KEY_DIALOG_MODEL) as? StoreHandlerDialogModelView
            }
        }
    }

    /**
     * Inflate view using [BottomSheetSavedStoresDialogFragmentBinding]
     * @param inflater
     * @param container
     * @return rounded corner root
     */
    override fun onDialogCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = BottomSheetSavedStoresDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Initialise fragment and set up click listeners */
    override fun onDialogViewCreated(view: View) {
        initActionList()

        // The close button dismisses without notifying any listener.
        binding.btCloseGenericBottomSheet.setOnClickListener {
            this@StoreHandlerDialogFragment.dismiss()
        }
    }

    /**
     * Clear binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the view references so the binding does not outlive the view.
        _binding = null
    }

    // endregion

    // region_Metodi_Privati

    /**
     * Initialise the bottom list managing the specialised views with the data coming from the [dialogModel].
     * Configure the list with a [LinearLayoutManager] and a [CustomDividerItemDecoration]
     */
    private fun initActionList() {
        savedStoresBottomSheetActionListAdapter =
            StoreHandlerActionsAdapter(object : StoreHandlerActionsAdapter.ISavedStoresAdapterListener {
                override fun onActionClick(action: Int) {
                    // Dismiss first, then forward the chosen action code through the activity
                    // under fragmentListenerTag.
                    dismiss()
                    requireActivity().notify(fragmentListenerTag, bundleOf(BUNDLE_RESULT_KEY_ACTION to action))
                }
            })

        with(binding) {

            // A missing model shows an empty title rather than failing.
            tvTitleGenericBottomSheetDialogFragment.text = dialogModel?.titleDialog ?: ""

            rvGenericBottomSheetDialogFragment.also {
                it.layoutManager = LinearLayoutManager(activity)
                it.adapter = savedStoresBottomSheetActionListAdapter

                // Guards against stacking a second divider if this runs again on the same
                // RecyclerView.
                if (it.itemDecorationCount <= 0) {
                    val dividerItemDecoration =
                        CustomDividerItemDecoration(root.context, DividerItemDecoration.VERTICAL).apply {
                            // setDrawable is skipped when the resource resolves to null.
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.divider_grey_transparent
                            )?.let { drawable -> setDrawable(drawable) }
                            // No divider is drawn below the final action.
                            setShowLastElement(false)
                        }

                    it.addItemDecoration(dividerItemDecoration)
                }

            }
        }
        // Data is loaded only after the adapter is attached. A null model yields an empty list, so
        // no rows are shown.
        savedStoresBottomSheetActionListAdapter.updateDataset(dialogModel?.actionList ?: emptyList())
    }

    // endregion
}
