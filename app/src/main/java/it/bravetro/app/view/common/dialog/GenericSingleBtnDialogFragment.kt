/*
 * newInstance packs the texts, cancelability, request code and an optional Parcelable result into
 * the arguments bundle, and onCreateDialog reads them back every time the dialog is built. Only
 * the listener is kept in a field, so it does not survive recreation.
 */
package it.bravetro.app.view.common.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog with a title, a message and one button. The button dismisses the dialog and hands the
 * request code and the result given to [newInstance] to the listener.
 */
class GenericSingleBtnDialogFragment : DialogFragment() {

    interface GenericSingleBtnDialogListener {
        /**
         * reqCode lets one listener tell several dialogs apart; result is the Parcelable given to
         * newInstance, or null if none was given.
         */
        fun onDialogSingleBtnClick(reqCode: Int, result: Parcelable?)
    }

    /**
     * Not kept across recreation; without it the parent fragment or the activity listens.
     */
    private var listener: GenericSingleBtnDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Read from the arguments on every creation, so a recreated dialog keeps the same
        // cancelability.
        isCancelable = args.getBoolean(KEY_CANCELABLE)
        // A missing string shows as empty text rather than failing.
        return MaterialDialog(requireContext())
            .title(text = args.getString(KEY_TITLE).orEmpty())
            .message(text = args.getString(KEY_DESCRIPTION).orEmpty())
            .positiveButton(text = args.getString(KEY_BUTTON).orEmpty()) {
                // The result is read at click time. The field listener is asked first, then the
                // parent fragment, then the activity; if none implements the interface, the click
                // only closes the dialog.
                val result: Parcelable? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed overload, and older versions use the
                        // deprecated untyped one.
                        args.getParcelable(KEY_RESULT, Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable(KEY_RESULT)
                    }
                (listener ?: parentFragment as? GenericSingleBtnDialogListener ?: activity as? GenericSingleBtnDialogListener)
                    ?.onDialogSingleBtnClick(args.getInt(KEY_REQ_CODE), result)
            }
    }

    companion object {
        const val TAG = "GenericSingleBtnDialogFragment"

        /**
         * These keys are private, so only newInstance writes them and only onCreateDialog reads
         * them.
         */
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESCRIPTION = "key_description"
        private const val KEY_BUTTON = "key_button"
        private const val KEY_CANCELABLE = "key_cancelable"
        private const val KEY_REQ_CODE = "key_req_code"
        private const val KEY_RESULT = "key_result"

        fun newInstance(
            title: String,
            description: String,
            buttonLabel: String,
            cancelable: Boolean,
            reqCode: Int,
            listener: GenericSingleBtnDialogListener?,
            result: Parcelable?
        ): GenericSingleBtnDialogFragment = GenericSingleBtnDialogFragment().apply {
            // Stored only in memory; after the dialog is recreated this field is null and the
            // fallback in onCreateDialog applies.
            this.listener = listener
            // A null result is stored as null, and the click then reports null.
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_BUTTON to buttonLabel,
                KEY_CANCELABLE to cancelable,
                KEY_REQ_CODE to reqCode,
                KEY_RESULT to result
            )
        }
    }
}
