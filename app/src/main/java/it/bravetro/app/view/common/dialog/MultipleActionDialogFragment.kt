/*
 * The actions and the listener are kept only in fields set by newInstance, while the title,
 * cancelability and request code go into the arguments. actionChosen tells onDismiss whether the
 * closing came from a pick, so each dismissal reports either one click or one
 * onMultipleActionNone.
 */
package it.bravetro.app.view.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import it.bravetro.app.view.common.dialog.adapter.DialogActionListAdapter

/**
 * Dialog listing one button per [DialogAction]. A click dismisses it and reports the action, its
 * position and the request code; closing it without a choice reports [MultipleActionDialogListener.onMultipleActionNone].
 */
class MultipleActionDialogFragment : DialogFragment() {

    /**
     * [code] tells the actions apart; [data] rides along to the listener.
     */
    class DialogAction(val label: String, val code: Int, val data: Any? = null)

    interface MultipleActionDialogListener {
        fun onMultipleActionDialogClick(action: DialogAction, position: Int, reqCode: Int)

        fun onMultipleActionNone()
    }

    /**
     * Actions and listener are not kept across recreation: a recreated dialog shows no actions.
     */
    private var adapter: DialogActionListAdapter? = null
    private var listener: MultipleActionDialogListener? = null
    /**
     * Set before dismiss(), so the onDismiss it triggers sees true and skips onMultipleActionNone.
     */
    private var actionChosen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When false, back and outside taps do not close the dialog, so only a pick dismisses it.
        isCancelable = requireArguments().getBoolean(KEY_CANCELABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = MaterialDialog(requireContext())
        // A missing or empty title leaves the dialog without one.
        args.getString(KEY_TITLE)?.takeIf { it.isNotEmpty() }?.let { dialog.title(text = it) }
        // After recreation the adapter is null, and the dialog is built with no list.
        adapter?.let { actionsAdapter ->
            actionsAdapter.setDialogActionListListener { action, position ->
                actionChosen = true
                dismiss()
                // The dialog is already dismissed when the listener runs. reqCode defaults to 0 in
                // newInstance.
                listener?.onMultipleActionDialogClick(action, position, args.getInt(KEY_REQ_CODE))
            }
            dialog.customListAdapter(actionsAdapter)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for back, an outside tap or any other close without a pick.
        if (!actionChosen) listener?.onMultipleActionNone()
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_CANCELABLE = "key_cancelable"
        private const val KEY_REQ_CODE = "key_req_code"

        fun newInstance(
            context: Context,
            title: String,
            actions: Array<DialogAction>,
            listener: MultipleActionDialogListener,
            cancelable: Boolean,
            reqCode: Int = 0
        ): MultipleActionDialogFragment = MultipleActionDialogFragment().apply {
            // The adapter uses the context passed in here, not the fragment's own context.
            this.adapter = DialogActionListAdapter(context, actions)
            this.listener = listener
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_CANCELABLE to cancelable,
                KEY_REQ_CODE to reqCode
            )
        }
    }
}
