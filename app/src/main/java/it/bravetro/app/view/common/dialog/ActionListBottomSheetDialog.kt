/*
 * Shows a bottom sheet with a title, a close button and a list of actions separated by dividers,
 * and reports the tapped action back to a listener. newInstance puts the title and the action
 * array into the fragment arguments. It also registers a callback on the activity through observe
 * and keeps the returned key in listenerKey. onCreate reads the arguments back, and
 * onDialogViewCreated builds the adapter and the list. A tap on a non-cancel action sends the
 * action in a bundle through notify with that key, and the registered callback unpacks it and
 * calls the BottomSheetActionDialogListener with the stored result.
 */
package it.bravetro.app.view.common.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcel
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
import it.bravetro.app.databinding.BottomSheetGenericDialogFragmentBinding
import it.bravetro.app.view.common.dialog.adapter.GenericBottomSheetActionListAdapter
import it.bravetro.app.view.extensions.notify
import it.bravetro.app.view.extensions.observe
import it.bravetro.app.view.widget.dialog.AFullBottomSheetDialogFragment

/**
 * A dialog that displays a list of actions in a bottom sheet
 *
 * This class extends the base [AFullBottomSheetDialogFragment] class and provides
 * functionality for displaying a generic list of actions in a bottom sheet.
 * The list of actions is provided as an array of [BottomSheetAction] objects.
 */
class ActionListBottomSheetDialog : AFullBottomSheetDialogFragment() {

    /**
     * Backing field for binding; it is set in onDialogCreateView and cleared in onDestroyView, so
     * the fragment holds no view reference once its view is gone.
     */
    private var _binding: BottomSheetGenericDialogFragmentBinding? = null
    /**
     * Throws if read outside the window between onDialogCreateView and onDestroyView.
     */
    private val binding: BottomSheetGenericDialogFragmentBinding
        get() = _binding!!

    private var bottomSheetTitle: String? = null
    /**
     * Assigned in onCreate only when arguments exist; with no arguments, reading it in
     * onDialogViewCreated throws because it was never initialized.
     */
    private lateinit var bottomSheetActionList: Array<BottomSheetAction>
    private lateinit var genericBottomSheetActionListAdapter: GenericBottomSheetActionListAdapter
    /**
     * Key returned by observe in newInstance. It is not saved in the arguments, so it is null on
     * any instance not built through newInstance, and taps then only dismiss the sheet.
     */
    private var listenerKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            bottomSheetTitle = getString(KEY_BOTTOM_SHEET_TITLE)
            // API 33 and up use the typed lookup, and older versions cast the untyped result.
            // Either way, a missing or mismatched value becomes an empty array through the elvis
            // fallback.
            bottomSheetActionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_BOTTOM_SHEET_ACTION, Array<BottomSheetAction>::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(KEY_BOTTOM_SHEET_ACTION) as? Array<BottomSheetAction>
            } ?: arrayOf()
        }
    }

    override fun onDialogCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = BottomSheetGenericDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDialogViewCreated(view: View) {
        val adapterListener =
            object : GenericBottomSheetActionListAdapter.GenericBottomSheetActionListener {
                override fun onClickGenericBottomSheetAction(action: BottomSheetAction) {
                    // Actions carrying the cancel code (-155) only close the sheet; every other
                    // action is forwarded before closing.
                    if (action.code != ACTION_BOTTOM_SHEET_CODE_CANCEL) {
                        listenerKey?.let {
                            // The action goes under LISTENER_BUNDLE_KEY, the same key the observe
                            // callback in newInstance reads it back from.
                            requireActivity().notify(it, bundleOf(LISTENER_BUNDLE_KEY to action))
                        }
                    }
                    // Runs for every tapped action, whether or not it was forwarded.
                    dismiss()
                }
            }

        genericBottomSheetActionListAdapter =
            GenericBottomSheetActionListAdapter(
                bottomSheetActionList,
                adapterListener
            )

        with(binding) {
            tvTitleGenericBottomSheetDialogFragment.text = bottomSheetTitle
            with(rvGenericBottomSheetDialogFragment) {
                layoutManager = LinearLayoutManager(this@ActionListBottomSheetDialog.activity)
                adapter = genericBottomSheetActionListAdapter
                DividerItemDecoration(
                    this@ActionListBottomSheetDialog.activity,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The decoration is added only inside this let, so a drawable that fails to
                    // resolve leaves the list with no dividers at all.
                    ContextCompat.getDrawable(context, R.drawable.divider_grey_transparent)
                        ?.let { dividerDrawable ->
                            setDrawable(dividerDrawable)
                            addItemDecoration(this)
                        }
                }
            }
            btCloseGenericBottomSheet.setOnClickListener {
                this@ActionListBottomSheetDialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so any later binding access fails at once instead of reaching a
        // destroyed view.
        _binding = null
    }

    /**
     * Represents a bottom sheet action.
     * @property label the label of the action
     * @property leftIcon the left icon of the action
     * @property code the code of the action
     */
    @SuppressLint("ParcelCreator")
    class BottomSheetAction(val label: String?, val leftIcon: Int, val code: Int) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order here (label, leftIcon, code) must match the read order in
         * createFromParcel, or the fields come back swapped.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeInt(leftIcon)
            dest.writeInt(code)
        }

        /**
         * Named CREATOR so the Parcelable machinery finds it as the creator for this type.
         */
        companion object CREATOR : Parcelable.Creator<BottomSheetAction> {
            override fun createFromParcel(parcel: Parcel): BottomSheetAction {
                return BottomSheetAction(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BottomSheetAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Interface for listening to bottom sheet action events.
     */
    fun interface BottomSheetActionDialogListener {
        /**
         * Called when a bottom sheet action is clicked.
         * @param action the action that was clicked
         * @param result the result passed when the dialog was created, if any
         */
        fun onClickBottomSheetActionDialog(action: BottomSheetAction, result: Parcelable?)
    }

    companion object {
        const val TAG: String = "GenericBottomSheetDialog"
        /**
         * Code reserved for the cancel action; a BottomSheetAction built with it closes the sheet
         * without notifying the listener.
         */
        private const val ACTION_BOTTOM_SHEET_CODE_CANCEL: Int = -155
        private const val KEY_BOTTOM_SHEET_ACTION = "key_bottom_sheet_action"
        private const val KEY_BOTTOM_SHEET_TITLE = "key_bottom_sheet_title"
        private const val LISTENER_BUNDLE_KEY = "listenerBundleKey"
        fun newInstance(
            activity: FragmentActivity,
            bottomSheetTitle: String?,
            bottomSheetAction: Array<BottomSheetAction?>,
            bottomSheetActionDialogListener: BottomSheetActionDialogListener,
            result: Parcelable? = null,
        ): ActionListBottomSheetDialog {
            return ActionListBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArray(KEY_BOTTOM_SHEET_ACTION, bottomSheetAction)
                    putString(KEY_BOTTOM_SHEET_TITLE, bottomSheetTitle)
                }

                // The callback runs when notify fires with this key. It pulls the
                // BottomSheetAction out of the bundle and returns early if the action is absent or
                // of another type. Otherwise it passes the action and the caller's result
                // unchanged to the listener; for example, with the default result it calls
                // onClickBottomSheetActionDialog(action, null).
                listenerKey = activity.observe { listenerBundle ->
                    val bottomSheetDialogAction =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            listenerBundle.getParcelable(
                                LISTENER_BUNDLE_KEY,
                                BottomSheetAction::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            listenerBundle.getParcelable<Parcelable>(LISTENER_BUNDLE_KEY) as? BottomSheetAction
                        } ?: return@observe
                    bottomSheetActionDialogListener.onClickBottomSheetActionDialog(
                        bottomSheetDialogAction, result
                    )
                }
            }
        }
    }
}
