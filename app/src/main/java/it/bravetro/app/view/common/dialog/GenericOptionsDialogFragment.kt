/*
 * Shows a bottom sheet with a title, a close button and a list of options, and hands the chosen
 * option's integer action back to the caller. newInstance stores the GenericOptionsDialogModelView
 * in the arguments. It also registers a callback through observe on the given activity and keeps
 * the returned key in fragmentListenerTag. onCreate restores the model and onDialogViewCreated
 * fills the title and list. A tapped option dismisses the sheet and sends its action via notify
 * under that key, where the callback reads it and invokes the optional lambda.
 */
package it.bravetro.app.view.common.dialog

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
import it.bravetro.app.databinding.DialogFragmentGenericOptionsBinding
import it.bravetro.app.view.common.dialog.adapter.GenericOptionsListAdapter
import it.bravetro.app.view.common.dialog.modelview.GenericOptionsDialogModelView
import it.bravetro.app.view.extensions.notify
import it.bravetro.app.view.extensions.observe
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import it.bravetro.app.view.widget.dialog.ANewBottomSheetDialogFragment

/**
 * The [GenericOptionsDialogFragment] class is responsible for displaying a generic options dialog.
 * The dialog is created using the [newInstance] function, which takes in a [GenericOptionsDialogModelView] instance
 * containing the title and options to be displayed, as well as a listener function that will be called when the user
 * selects an option.
 *
 * The dialog is created using the [ANewBottomSheetDialogFragment] class and displays the options in a RecyclerView.
 *
 * The dialog can be dismissed by clicking the "Close" button.
 */
class GenericOptionsDialogFragment :
    ANewBottomSheetDialogFragment<DialogFragmentGenericOptionsBinding>() {

    /**
     * Null when the arguments are missing or hold another type; the title then shows empty text
     * and the list stays empty.
     */
    private var dialogModel: GenericOptionsDialogModelView? = null
    private lateinit var genericOptionsListAdapter: GenericOptionsListAdapter
    /**
     * Empty until newInstance assigns the observe key. It is not kept in the arguments, so an
     * instance not built through newInstance notifies under the empty tag.
     */
    private var fragmentListenerTag = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogFragmentGenericOptionsBinding =
            DialogFragmentGenericOptionsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            dialogModel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable(KEY_DIALOG_MODEL, GenericOptionsDialogModelView::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>(KEY_DIALOG_MODEL) as? GenericOptionsDialogModelView
                    }
        }
    }

    override fun onDialogViewCreated(view: View) {
        binding.titleText.text = dialogModel?.title ?: ""
        binding.closeBtn.setOnClickListener { dismiss() }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        genericOptionsListAdapter =
                GenericOptionsListAdapter(
                    object : GenericOptionsListAdapter.IOnOptionClickListener {
                        override fun onOptionClick(action: Int) {
                            // The sheet is closed first, then the action int is sent under
                            // BUNDLE_RESULT_KEY_ACTION to the observe callback registered for
                            // fragmentListenerTag.
                            dismiss()
                            requireActivity().notify(
                                fragmentListenerTag, bundleOf(
                                    BUNDLE_RESULT_KEY_ACTION to action,
                                )
                            )
                        }
                    }
                )
        with(binding.optionsRecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = genericOptionsListAdapter
            // The guard keeps a second divider from being stacked when setRecyclerView runs on a
            // RecyclerView that already carries one.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    CustomDividerItemDecoration(
                        binding.root.context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        // setDrawable is skipped when the drawable lookup returns null.
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.divider_grey_transparent
                        )?.let {
                            setDrawable(it)
                        }
                        setShowLastElement(false)
                    }
                )
            }
            // orEmpty turns a null model or a null list into an empty list, so submitList always
            // receives a non-null list.
            genericOptionsListAdapter.submitList(dialogModel?.optionsList.orEmpty())
        }
    }

    companion object {
        const val TAG: String = "GenericOptionsDialogFragment"
        private const val KEY_DIALOG_MODEL = "key_dialog_model"
        private const val BUNDLE_RESULT_KEY_ACTION = "bundle_result_key_action"
        fun newInstance(
            dialogModelView: GenericOptionsDialogModelView,
            activityListener: FragmentActivity,
            activityListenerCallback: ((action: Int) -> Unit)? = null
        ): GenericOptionsDialogFragment = GenericOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DIALOG_MODEL, dialogModelView)
            }
            // The callback reads the int with getInt, which yields 0 when the key is absent, and
            // forwards it to the optional lambda. When that lambda is null, a tap only closes the
            // dialog.
            fragmentListenerTag =
                activityListener.observe { resultBundleKey: Bundle ->
                    resultBundleKey.getInt(BUNDLE_RESULT_KEY_ACTION)
                        .also {
                            activityListenerCallback?.invoke(it)
                        }
                }
        }
    }
}
